/*
 * Extension functions that load another page of deposit, Pascabayar or Prabayar history for a
 * HistoryListFragment, plus one that sends a ContactsApi request and reports the outcome to a
 * ContactViewModel. The history loaders only compute a page number and hand it to the matching
 * fetch method, together with the fragment's auth view model. The request function runs off the
 * caller's thread and then sets success, message and loading on the view model.
 */
package app.contacts

import app.account.AccountViewModel
import api.ContactsApi
import app.contact.ContactViewModel
import app.util.errorReport
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient

suspend fun TransactionHistoryViewModel.loadNextDeposits(
    holder: HistoryListFragment,
    position: Int
) {
    // The page is the one after position, so position 0 asks for page 1 and position 4 for page 5.
    fetchDeposits(holder.getAuthViewModel(), page = position + 1)
}

suspend fun TransactionHistoryViewModel.loadNextPascabayar(
    holder: HistoryListFragment,
    position: Int
) {
    fetchPascabayarHistory(holder.getAuthViewModel(), page = position + 1)
}

suspend fun TransactionHistoryViewModel.loadNextPrabayar(
    holder: HistoryListFragment,
    position: Int
) {
    fetchPrabayarHistory(holder.getAuthViewModel(), page = position + 1)
}

suspend fun AccountViewModel.createContact(
    viewModel: ContactViewModel,
    position: Int
) {
    try {
        val header = authorization()
        val response = withContext(Dispatchers.IO) {
            // The blocking execute() call runs on Dispatchers.IO, and the result is handled back
            // in the caller's context; position is passed straight through as the request
            // argument.
            ApiClient.createService(baseUrl, header ?: "", true, ContactsApi::class.java).deleteContact(position).execute()
        }

        // A missing body or a missing message field gives an empty message.
        val message = (response.body() as JsonObject?)?.get("message")?.asString ?: ""
        val result: Boolean

        // Both branches set all three view model values and clear loading last.
        if (response.isSuccessful) {
            result = true
            viewModel.successData.value = result
            viewModel.messageData.value = message
            viewModel.loading.value = false
        } else {
            // On failure the message is taken from the error body instead
            val payload = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
            result = false
            viewModel.successData.value = result
            viewModel.messageData.value = payload?.message ?: ""
            viewModel.loading.value = false
        }
    } catch (e: Exception) {
        // Any exception ends loading with success false, leaves messageData unchanged and is
        // reported through setResponse instead.
        viewModel.successData.value = false
        viewModel.loading.value = false
        this.setResponse(errorReport("POST:/api/cf/contacts", e))
    }
}
