/*
 * Loads one of three transfer data sets, chosen by kind, and pushes the results into
 * TransferHistoryViewModel's observable values. Products go through AccountSyncJob, while bank and
 * sesama histories go through TransferBankLoader with mode 0 or 1 and are appended page by page.
 * The two paging paths set canLoad true while a request runs and set it false again on every exit.
 * They set isLoading true when the response names a next page. Failures are reported through
 * AccountViewModel.setResponse, tagged with an endpoint label.
 */
package app.transfer

import android.util.Log
import app.account.AccountSyncJob
import app.account.AccountViewModel
import app.util.errorReport
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ResponseBankTransfer
import id.lanmerio.whitelabel.modelnetwork.ResponseTransferBank
import id.lanmerio.whitelabel.modelnetwork.ResponseTransferSesama
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class TransferDataLoader(
    private val kind: Int,
    private val viewModel: TransferHistoryViewModel,
    private val callback: AccountViewModel
) {
    suspend fun load() {
        // Kind 0 selects products and 1 selects bank history; any other value, negatives included,
        // falls through to the sesama path.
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
                // The cast expects a Response of JsonObject, so any other return type throws and
                // ends in the catch below.
                AccountSyncJob(4, callback, authorization, null).invokeSuspend(Unit) as Response<JsonObject>
            }.also {
                // Only a non-null data field is posted, so otherwise pendingLoad keeps its
                // previous value.
                Gson().fromJson(it.body().toString(), ResponseBankTransfer::class.java).data?.let { data ->
                    viewModel.pendingLoad.postValue(data)
                }
            }
        } catch (e: Exception) {
            Log.e("fetch", e.message.toString())
            callback.setResponse(errorReport("GET:/sendmoney/product", e))
        }
    }

    private suspend fun loadBanks() {
        try {
            // Raised before the request, so observers see it for the whole call.
            viewModel.canLoad.postValue(true)
            val authorization = callback.authorization()
            withContext(Dispatchers.IO) {
                TransferBankLoader(
                    callback,
                    authorization,
                    viewModel,
                    null,
                    0
                ).invokeSuspend(Unit) as Response<JsonObject>
            }.let { bank ->
                val body = bank.body()
                // Without a true status the response is only used when it still carries a data object
                if (body?.get("status")?.asBoolean != true) {
                    val data = body?.get("data")
                    // For example, status false with data {} still goes on to parsing, while
                    // status false with a missing, null or array data stops here.
                    if (data == null || !data.isJsonObject) {
                        viewModel.canLoad.postValue(false)
                        return
                    }
                }
                Gson().fromJson(body.toString(), ResponseTransferBank::class.java).data?.let { data ->
                    viewModel.appendBanks(data.data)
                }
                // An absent or JSON-null next_page_url leaves isLoading untouched, so only a page
                // with a follow-up link asks for more.
                val next = body?.get("data")?.asJsonObject?.get("next_page_url")
                if (next != null && !next.isJsonNull) viewModel.isLoading.postValue(true)
                viewModel.canLoad.postValue(false)
            }
        } catch (e: Exception) {
            viewModel.canLoad.postValue(false)
            callback.setResponse(errorReport("GET:/sendmoney/history", e))
        }
    }

    /**
     * Follows the same gating as loadBanks, but parses ResponseTransferSesama and appends through
     * appendSesama.
     */
    private suspend fun loadSesama() {
        try {
            viewModel.canLoad.postValue(true)
            val authorization = callback.authorization()
            withContext(Dispatchers.IO) {
                TransferBankLoader(
                    callback,
                    authorization,
                    viewModel,
                    null,
                    1
                ).invokeSuspend(Unit) as Response<JsonObject>
            }.let { bank ->
                val body = bank.body()
                // Without a true status the response is only used when it still carries a data object
                if (body?.get("status")?.asBoolean != true) {
                    val data = body?.get("data")
                    if (data == null || !data.isJsonObject) {
                        viewModel.canLoad.postValue(false)
                        return
                    }
                }
                Gson().fromJson(body.toString(), ResponseTransferSesama::class.java).data?.let { data ->
                    viewModel.appendSesama(data.data)
                }
                val next = body?.get("data")?.asJsonObject?.get("next_page_url")
                if (next != null && !next.isJsonNull) viewModel.isLoading.postValue(true)
                viewModel.canLoad.postValue(false)
            }
        } catch (e: Exception) {
            viewModel.canLoad.postValue(false)
            callback.setResponse(errorReport("GET:/transaction/transfer", e))
        }
    }
}
