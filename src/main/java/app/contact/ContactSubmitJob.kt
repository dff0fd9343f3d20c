package app.contact

import app.account.AccountViewModel
import app.mainmenu.PinAndCatalogTask
import com.bumptech.glide.e_2
import com.google.gson.Gson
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

    /**
     * Every path turns loading off; only success also sets visible, so a failure leaves its
     * earlier value in place.
     */
    suspend fun run() {
        val messageState = viewModel.messageState
        val loading = viewModel.loading
        val successState = viewModel.successState
        val visible = viewModel.visible
        try {
            val authorization = api.authorization()
            val result = withContext(Dispatchers.IO) {
                PinAndCatalogTask(api, authorization, contactType, name, message)
            }
            val msg = result.b?.get("message")?.asString ?: ""
            // Success follows the result flag, not the body's status, and shows the body's
            // message, or an empty string if it has none.
            if (result.a.l0) {
                successState.k(true)
                messageState.k(msg)
                loading.k(false)
                visible.k(true)
            } else {
                var errMsg = ""
                // A missing or unparsable error body leaves errMsg empty, so an empty message is
                // posted.
                Gson().fromJson(result.c?.l(), DefaultResponse::class.java)?.message?.let { errMsg = it }
                successState.k(false)
                messageState.k(errMsg)
                loading.k(false)
            }
        } catch (e: Exception) {
            successState.k(false)
            loading.k(false)
            // Exceptions set no message and report on the account view model, not the contact view
            // model.
            api.response = e_2.f("POST:/api/cf/contacts", e)
        }
    }
}
