/*
 * Posts one contact message to the contacts API and publishes the result through the view model's
 * live state. run() builds the JSON body and runs the call on the IO dispatcher. It then sets
 * success, message, loading and visibility back on the caller's context, and any exception is
 * reported to the account view model.
 */
package app.contact

import app.account.AccountViewModel
import api.ContactsApi
import app.util.errorReport
import com.google.gson.Gson
import com.google.gson.JsonObject
import network.ApiClient
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactSubmitJob(
    private val api: AccountViewModel,
    private val viewModel: ContactViewModel,
    private val contactType: Int,
    private val name: String,
    private val message: String
) {

    suspend fun run() {
        val messageState = viewModel.messageData
        val loading = viewModel.loading
        val successState = viewModel.successData
        val visible = viewModel.visible
        try {
            val authorization = api.authorization()
            val result = withContext(Dispatchers.IO) {
                // A missing authorization is sent as an empty string, and the body carries
                // contactType as id, name as key and message as value.
                ApiClient.createService(api.baseUrl, authorization ?: "", true, ContactsApi::class.java).createContact(JsonObject().apply {
                    addProperty("id", contactType); addProperty("key", name); addProperty("value", message)
                }).execute()
            }
            val msg = result.body()?.get("message")?.asString ?: ""
            if (result.isSuccessful) {
                successState.setValue(true)
                messageState.setValue(msg)
                loading.setValue(false)
                visible.setValue(true)
            } else {
                var errMsg = ""
                // errMsg stays empty when there is no error body or it has no message, and a body
                // that fails to parse ends in the catch below.
                Gson().fromJson(result.errorBody()?.string(), DefaultResponse::class.java)?.message?.let { errMsg = it }
                successState.setValue(false)
                messageState.setValue(errMsg)
                loading.setValue(false)
            }
        } catch (e: Exception) {
            // On an exception the message and visibility keep their earlier values.
            successState.setValue(false)
            loading.setValue(false)
            api.setResponse(errorReport("POST:/api/cf/contacts", e))
        }
    }
}
