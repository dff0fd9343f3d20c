package app.transfer

import android.util.Log
import app.account.AccountSyncJob
import app.account.AccountViewModel
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.ResponseBankTransfer
import id.lanmerio.whitelabel.modelnetwork.ResponseTransferBank
import id.lanmerio.whitelabel.modelnetwork.ResponseTransferSesama
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of transfer data for the given kind and pushes the results into the view model;
 * every failure is caught and sent to callback.setResponse.
 */
class TransferDataLoader(
    private val kind: Int,
    private val viewModel: TransferHistoryViewModel,
    private val callback: AccountViewModel
) {
    suspend fun load() {
        // Kind 0 loads products and 1 loads banks; any other value, negative ones included, falls
        // through to loadSesama.
        when (kind) {
            0 -> loadProducts()
            1 -> loadBanks()
            else -> loadSesama()
        }
    }

    private suspend fun loadProducts() {
        try {
            val authorization = callback.authorization()
            withContext(Dispatchers.IO) {
                AccountSyncJob(4, callback, authorization).load()
            }.also {
                // The products list is only pushed when the parsed response has a non-null data
                // field; otherwise the view model is left unchanged.
                Gson().fromJson(it.body().toString(), ResponseBankTransfer::class.java).data?.let { data ->
                    viewModel.pendingLoad.l(data)
                }
            }
        } catch (e: Exception) {
            Log.e("fetch", e.message.toString())
            // The request path is passed along with the exception so the reported error names the
            // endpoint that failed.
            callback.setResponse(com.bumptech.glide.e_2.f("GET:/sendmoney/product", e))
        }
    }

    private suspend fun loadBanks() {
        try {
            // canLoad stays true for the whole request, and every exit path, including the early
            // return and the catch, sets it back to false.
            viewModel.canLoad.l(true)
            val authorization = callback.authorization()
            withContext(Dispatchers.IO) {
                TransferBankLoader(
                    callback,
                    authorization,
                    viewModel,
                    0
                ).load()
            }.let { bank ->
                val body = bank.body()
                // Without a true status the response is only used when it still carries a data object
                if (body?.get("status")?.asBoolean != true) {
                    val data = body?.get("data")
                    if (data == null || !data.isJsonObject) {
                        viewModel.canLoad.l(false)
                        return
                    }
                }
                // A null body is turned into the string "null" here, which Gson parses to null, so
                // the following call throws and the catch block resets canLoad.
                Gson().fromJson(body.toString(), ResponseTransferBank::class.java).data?.let { data ->
                    viewModel.appendBanks(data.data)
                }
                // isLoading is only set to true while the server still reports a next_page_url,
                // which lets the next page be requested.
                val next = body?.get("data")?.asJsonObject?.get("next_page_url")
                if (next != null && !next.isJsonNull) viewModel.isLoading.l(true)
                viewModel.canLoad.l(false)
            }
        } catch (e: Exception) {
            viewModel.canLoad.l(false)
            callback.setResponse(com.bumptech.glide.e_2.f("GET:/sendmoney/history", e))
        }
    }

    private suspend fun loadSesama() {
        try {
            viewModel.canLoad.l(true)
            val authorization = callback.authorization()
            withContext(Dispatchers.IO) {
                TransferBankLoader(
                    callback,
                    authorization,
                    viewModel,
                    1
                ).load()
            }.let { bank ->
                val body = bank.body()
                // Without a true status the response is only used when it still carries a data object
                if (body?.get("status")?.asBoolean != true) {
                    val data = body?.get("data")
                    if (data == null || !data.isJsonObject) {
                        viewModel.canLoad.l(false)
                        return
                    }
                }
                // This uses the same status and data rules as loadBanks, but parses into the
                // sesama response type instead.
                Gson().fromJson(body.toString(), ResponseTransferSesama::class.java).data?.let { data ->
                    viewModel.appendSesama(data.data)
                }
                val next = body?.get("data")?.asJsonObject?.get("next_page_url")
                if (next != null && !next.isJsonNull) viewModel.isLoading.l(true)
                viewModel.canLoad.l(false)
            }
        } catch (e: Exception) {
            viewModel.canLoad.l(false)
            callback.setResponse(com.bumptech.glide.e_2.f("GET:/transaction/transfer", e))
        }
    }
}
