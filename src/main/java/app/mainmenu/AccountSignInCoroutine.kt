/*
 * Runs one of two flows chosen by kind: 0 asks the Credential Manager for a Google credential and
 * hands it to the fragment, while any other kind posts a logout request. The blocking logout call
 * runs on the IO dispatcher. Its response status then decides, back on the caller's dispatcher,
 * whether the loading sheet is closed and the user marked logged out, or an error message is
 * shown. Credential failures are only logged, and any logout failure becomes an error response on
 * the auth view model instead of being thrown.
 */
package app.mainmenu

import android.util.Log
import androidx.credentials.exceptions.GetCredentialException
import app.util.errorReport
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Google credential sign-in (kind 0) or logout (other kinds) for [AccountFragment]. */
class AccountSignInCoroutine(
    private val kind: Int,
    private val fragment: AccountFragment
) {
    suspend fun run() {
        if (kind == 0) {
            val credentialResponse = try {
                // Both the data helper and the sign-in option must be non-null, or run returns
                // without requesting a credential or logging anything.
                val dataHelper = fragment.dataHelper ?: return
                val googleSignInOption = fragment.googleSignInClient ?: return
                androidx.credentials.CredentialManager.create(fragment.requireActivity()).getCredential(fragment.requireActivity(), googleSignInOption)
            } catch (exception: GetCredentialException) {
                exception.printStackTrace()
                Log.e("G-Signin", "Get Credential exception")
                return
            }

            try {
                // Only GetCredentialException is caught here, so other exceptions from handling
                // the credential reach the caller of run.
                fragment.handleGoogleCredential(credentialResponse)
            } catch (e: GetCredentialException) {
                e.printStackTrace()
                Log.e("G-Signin", "Get Credential exception")
            }
        } else {
            try {
                val accountVM = fragment.authViewModel
                val bearer = accountVM.authorization()
                // execute() blocks until the response arrives, so the request is moved off the
                // caller's thread, and the result is handled back on the caller's dispatcher.
                val response = withContext(Dispatchers.IO) {
                    fragment.requestLogout(bearer)
                }

                val json = response.body() as? JsonObject
                // Success needs a JsonObject body whose status is true; a null or non-object body,
                // or a missing status, leads to the failure branch.
                val status = json?.get("status")?.asBoolean == true

                if (status) {
                    // Successful logout
                    fragment.loadingSheet?.dismiss()
                    fragment.authViewModel.setLoggedIn(false)
                } else {
                    val bodyMessage = json?.get("message")?.asString.orEmpty()
                    var message = bodyMessage

                    // Prefer the message from the error body when the request failed
                    if (!response.isSuccessful) {
                        // A failed response carries its details in the error body; if Gson yields
                        // null or no message, the message from the normal body is kept.
                        val errorJson = response.errorBody()?.string()
                        val defaultMessage = Gson().fromJson(errorJson, DefaultResponse::class.java)
                        defaultMessage?.message?.let { message = it }
                    }

                    fragment.loadingSheet?.showResponse(
                        "Gagal",
                        message,
                        "error",
                        null
                    )
                }
            } catch (e: Exception) {
                // Any exception in the logout path, network errors included, closes the sheet and
                // passes an error report tagged with the endpoint to the view model.
                fragment.loadingSheet?.dismiss()
                fragment.authViewModel.setResponse(errorReport("POST:/auth/logout",e))
            }
        }
    }
}

/** POST api/auth/logout with the user's authorization, run on the caller's (IO) dispatcher. */
private fun AccountFragment.requestLogout(bearer: String?): retrofit2.Response<JsonObject> =
    network.ApiClient.createService(authViewModel.baseUrl, bearer, true, api.AccountApi::class.java).logout().execute()
