/*
 * Loads postpaid items or product listings into PurchaseViewModel LiveData, with variant 0
 * choosing postpaid and any other value choosing products. Each path raises its own loading flag
 * and sends requestBody with the account's authorization on the IO dispatcher. It then turns the
 * response body back into text, parses it with Gson and posts the list. When exactly one entry
 * comes back, that entry is also preselected. On failure the loading flag is cleared and the
 * endpoint plus the exception message are reported through the account view model.
 */
package app.purchase

import app.account.AccountViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayar
import id.lanmerio.whitelabel.modelnetwork.ResponseProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PascabayarProductLoader(
    private val variant: Int,
    private val viewModel: PurchaseViewModel,
    private val listener: AccountViewModel,
    private val requestBody: JsonObject
) {

    suspend fun load() {

        when (variant) {
            0 -> loadPascabayar()
            else -> loadProducts()
        }
    }

    private suspend fun loadPascabayar() {

        val loading = viewModel.isLoading

        try {
            loading.postValue(true)
            val auth = listener.authorization()

            viewModel.onOperatorsLoaded(listener, arrayListOf())

            val request = PurchaseRequestCoroutine(listener, auth, requestBody, null, 1)
            val response = withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> Any?)


            // The body is rendered with toString and parsed again. A null body becomes the text
            // "null", which Gson parses to null, so json.data throws and the catch handles it.
            val json = Gson().fromJson((response as retrofit2.Response<*>).body().toString(), ResponsePascabayar::class.java)
            val data = json.data

            // With one entry it is preselected as the balance. With zero or several entries
            // nothing is preselected, but the full list is still posted.
            if (data.size == 1) {
                viewModel.balance.postValue(data[0])
            }

            viewModel.transactions.postValue(data)
            loading.postValue(false)
        } catch (e: Exception) {

            loading.postValue(false)
            // The prefix names the failed request, so a timeout reads as "POST:/pascabayar/product
            // " followed by the exception text.
            val fullMessage = "POST:/pascabayar/product ${e.message}"
            listener.setResponse(app.util.jsonObjectOf(fullMessage, ""))
        }
    }

    private suspend fun loadProducts() {

        val loading = viewModel.isLoadingOperator


        try {
            loading.postValue(true)
            viewModel.operatorOptions.postValue(arrayListOf<Any>())
            val auth = listener.authorization()

            val request = PurchaseRequestCoroutine(listener, auth, requestBody, null, 2)
            val response = withContext(Dispatchers.IO, request as suspend CoroutineScope.() -> Any?)

            val json = Gson().fromJson((response as retrofit2.Response<*>).body().toString(), ResponseProduct::class.java)
            val data = json.data

            // Unlike the postpaid path, a missing data list is tolerated here. The options stay as
            // the empty list posted above, and only the loading flag is cleared.
            if (data != null) {
                if (data.size == 1) {
                    viewModel.bills.postValue(data[0])
                }

                viewModel.operatorOptions.postValue(data)
            }

            loading.postValue(false)
        } catch (e: Exception) {

            loading.postValue(false)
            val fullMessage = "POST:/prabayar/product ${e.message}"
            listener.setResponse(app.util.jsonObjectOf(fullMessage, ""))
        }
    }

}
