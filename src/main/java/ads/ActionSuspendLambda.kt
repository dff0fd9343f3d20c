/*
 * Four suspend extension functions each run one network or credential call and route the outcome
 * into UI or view-model state. Three of them run a request object's invokeSuspend on
 * Dispatchers.IO and cast the result to a Retrofit Response of JsonObject. They then read the
 * status, data.err_code and message fields from the body, or parse errorBody when the call failed.
 * The referral and prabayar functions report through toasts, dialogs and a bottom sheet. The
 * Google functions write to the view model's error, token, loading and result holders and to the
 * AccountViewModel session.
 */
package ads

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.fragment.app.f0_2
*/
import androidx.fragment.app.FragmentActivity

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject

import id.lanmerio.astipayagen.R
import id.lanmerio.whitelabel.component.CpInputEditText
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.modelnetwork.ResponseOmniinquiry
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.util.ArrayList

import app.account.AccountViewModel
import app.auth.challenge.GoogleAuthViewModel
import app.auth.challenge.LoginRequestLambda
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import credentials.AppCredentialRequest
import credentials.GoogleIdCredential
import dialog.ProgressDialog2
import errors.CredentialException
import credentials.GoogleIdException
*/
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Response
import app.purchase.PrabayarPaymentCoroutine
/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import signin.CredentialClient
import app.executor.StreamUtils
*/

suspend fun DownlineCustomerFragment.updateReferral(
    affiliateId: String,
    dialog: BottomSheetDialog,
    input: CpInputEditText?,
    saveButton: MaterialButton
) {
    try {
        val token = authViewModel().authorization()
        val params = JsonObject().apply {
            addProperty("affiliate_id", affiliateId)
        }

        // The request runs off the main thread; the cast assumes invokeSuspend returns a
        // Response<JsonObject>, and any other type throws ClassCastException into the outer catch.
        val result = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            ApiRequestCoroutine(this@updateReferral, token, params, null, 1).invokeSuspend(Unit) as Response<JsonObject>
        }
        val response = result
        val body = result.body()

        // Success needs both a 2xx code and a body whose status is true; a missing or false status
        // falls through to the error handling below even on a 2xx reply.
        if (response.isSuccessful && body is JsonObject) {
            val status = body["status"]?.asBoolean == true
            if (status) {
                Toast.makeText(requireContext(), "Kode referral berhasil diperbarui", Toast.LENGTH_SHORT).show()

                // The new id is written into the cached client's userInfo and the client is set
                // again, so observers of the client see it; with no cached client this step is
                // skipped.
                val client = authViewModel.clientLiveData.value as ApplicationClient?
                client?.let {
                    it.userInfo?.affiliate_id = affiliateId
                    authViewModel().setClient(it)
                }
                // Keeps the fragment's own copy in step and shows the id in txvNominal, but only
                // if the view still exists.
                this@updateReferral.affiliateId = affiliateId
                val txvNominal: TextView? = view?.findViewById(R.id.txvNominal)
                txvNominal?.text = affiliateId

                dialog.dismiss()
                // Returning here skips the error branches; the finally block still restores the
                // button.
                return
            }
        }

        // Retrofit leaves errorBody null on a 2xx reply, so a 2xx reply with a false status ends
        // in the last branch, which uses the body's message.
        val errStr = result.errorBody()?.string()
        if (response.code() == 422 && errStr != null) {
            // try to parse nested errors structure
            try {
                val json = JSONObject(errStr)
                // errors is read with getString and parsed again, so it works whether the server
                // sends an object or a JSON string; for example errors {"affiliate_id":["taken"]}
                // shows "taken" under the input field.
                val errors = JSONObject(json.getString("errors"))
                if (errors.has("affiliate_id")) {
                    val err = errors.getJSONArray("affiliate_id").getString(0)
                    input?.showValidation(err)
                } else {
                    Toast.makeText(requireContext(), json.getString("message"), Toast.LENGTH_SHORT).show()
                }
            } catch (ex: Exception) {
                // Any parse failure, such as a missing errors or message key, falls back to a
                // fixed toast.
                Toast.makeText(requireContext(), "Gagal memperbarui kode referral", Toast.LENGTH_SHORT).show()
            }
        } else if (errStr != null) {
            // For a non-422 error body the message key is used; if that fails, the body's message
            // is tried, then a fixed text.
            var message: String? = null
            try {
                val json = JSONObject(errStr)
                message = json.getString("message")
            } catch (ex: Exception) {
                // fallback: try body
                val bodyObj = (body as? JsonObject)
                message = bodyObj?.get("message")?.asString
            }
            Toast.makeText(requireContext(), message ?: "Gagal memperbarui kode referral", Toast.LENGTH_SHORT).show()
        } else {
            val bodyObj = body as? JsonObject
            val msg = bodyObj?.get("message")?.asString
            if (msg != null) {
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Gagal memperbarui kode referral", Toast.LENGTH_SHORT).show()
            }
        }
    } catch (ex: Exception) {
        // Any exception, including a failed cast or network error, is reported under the endpoint
        // label and stored on the view model before the toast.
        val dataModel = app.util.errorReport("POST:/referral/update", ex)
        authViewModel().setResponse(dataModel)
        Toast.makeText(requireContext(), "Terjadi kesalahan saat memperbarui kode referral", Toast.LENGTH_SHORT).show()
    } finally {
        // ensure button is re-enabled
        saveButton.isEnabled = true
        // The button label is reset on every path, whether success, error or exception, so the
        // caller can disable the button and change its text before calling.
        saveButton.text = "Simpan"
    }
}

/**
 * Runs the prabayar payment request and picks one of three outcomes: an unverified account opens
 * verifyDialog, a true status opens the purchase confirmation sheet, and anything else shows an
 * error response through dataStore.
 */
suspend fun PurchasePrabayarPostpaidFragment.purchasePrabayarPayment(
    code: String,
    dialog: TextInputEditText?,
    customerId: String?,
    product: Product?
) {
    try {
        val result = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            PrabayarPaymentCoroutine(this@purchasePrabayarPayment, code, dialog, customerId, product, null).invokeSuspend(Unit) as Response<JsonObject>
        }
        val body = result.body()
        // err_code is read before status, so ERR_NOT_VERIFIED wins even when status is true; a
        // data field that is not an object makes asJsonObject throw into the catch.
        val errCode = (body as? JsonObject)?.get("data")?.asJsonObject?.get("err_code")?.asString

        if (errCode == "ERR_NOT_VERIFIED") {
            // Closes the dataStore dialog, if it is showing, before verifyDialog appears.
            dataStore?.dialog?.let { dlg ->
                if (dlg.isShowing) dlg.dismiss()
            }
            verifyDialog?.show()
            return
        }

        val successFlag = (body as? JsonObject)?.get("status")?.asBoolean == true
        if (successFlag && body is JsonObject) {
            // process success
            dataStore?.dismiss()
            // The body is mapped to ResponseOmniinquiry, and its detail entries are copied into a
            // new products list that replaces any earlier one.
            omniInquiry = Gson().fromJson(body, ResponseOmniinquiry::class.java)
            products = ArrayList<Detail>()
            omniInquiry.detail.forEach { products.add(it) }

            bottomSheet?.let {
                // The sheet is shown only when it is not already added; cancel and outside-touch
                // are turned off so the confirmation has to be acted on.
                if (!it.isAdded) {
                    it.showPurchaseConfirm(
                        account,
                        products,
                        omniInquiry.price,
                        omniInquiry.invoice,
                        omniInquiry.message
                    )
                    bottomSheet?.dialog?.setCancelable(false)
                    bottomSheet?.dialog?.setCanceledOnTouchOutside(false)
                    bottomSheet?.show(requireActivity().supportFragmentManager, "sheet_prchase_prabayar")
                }
            }
        } else {
            // errored response
            var msg = ""
            if (body is JsonObject) {
                msg = body["message"]?.asString ?: msg
            }
            // For a non-2xx reply the error body overrides the body message, trying
            // data.description first, then message, then empty; for example
            // {"message":"x","data":{"description":"y"}} shows y.
            if (!result.isSuccessful) {
                val errorBody = result.errorBody()?.string()
                val defaultResp = Gson().fromJson(errorBody, DefaultResponse::class.java)
                msg = defaultResp?.data?.get("description")?.asString ?: defaultResp?.message ?: ""
            }
            dataStore?.showResponse("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        // The exception's message, or "Error", goes into the same error response that server
        // failures use.
        val msg = e.message ?: "Error"
        dataStore?.showResponse("Gagal", msg, "error", null)
    }
}

/**
 * Asks the CredentialManager for a credential, and only for a custom credential of the Google ID
 * token type parses it and calls signIn with the token, the email decoded from it, the display
 * name and the session.
 */
suspend fun GoogleAuthViewModel.resumeGoogleSignIn(
    credentialClient: CredentialManager,
    activity: FragmentActivity,
    request: GetCredentialRequest,
    session: AccountViewModel
) {
    try {
        val credential = credentialClient.getCredential(activity, request).credential
        when (credential) {
            is CustomCredential -> {
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        val idToken = googleCredential.idToken
                        // call signIn
                        signIn(idToken, GoogleAuthViewModel.decodeIdTokenEmail(idToken), googleCredential.displayName, session)
                    } catch (e: GoogleIdTokenParsingException) {
                        // A malformed token is only logged and no error value is set.
                        Log.e("G-Signin", "Received an invalid google id token response", e)
                    }
                } else {
                    Log.e("G-Signin", "Unexpected type of credential")
                }
            }
            else -> {
                Log.e("G-Signin", "Unexpected type of credential")
            }
        }
    } catch (e: GetCredentialException) {
        // Only credential retrieval failures reach the error holder, with the exception's message
        // appended.
        this@resumeGoogleSignIn.error.value = "Google Sign-In failed: ${e.message}"
        Log.e("G-Signin", "Get Credential exception", e)
    }
}

/**
 * Sends the Gmail token through LoginRequestLambda, then sets error for a failed call or a false
 * status, posts a registration bundle to mutableToken for unregistered accounts, or fills the
 * session and fires mutableResult on success.
 */
suspend fun GoogleAuthViewModel.loginWithGmail(
    gmailName: String,
    gmailEmail: String,
    gmailToken: String,
    session: AccountViewModel
) {
    try {
        val result = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            LoginRequestLambda(this@loginWithGmail, gmailToken, null, 0).invokeSuspend(Unit) as Response<JsonObject>
        }
        val body = result.body()
        if (!result.isSuccessful) {
            // A null error body gives a null ErrorResponse and so the fallback text; malformed
            // JSON throws into the catch.
            val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
            val message = errorResponse?.message ?: "Unknown error"
            this@loginWithGmail.error.value = message
            return
        }
        val errCode = (body as? JsonObject)?.get("data")?.asJsonObject?.get("err_code")?.asString
        // Both not-registered codes post a bundle with the Gmail details and phone number; only
        // ERR_EMAIL_NOT_REGISTERED carries a user message, and the other carries an empty one.
        if("ERR_EMAIL_NOT_REGISTERED" == errCode || "ERR_NOT_REGISTERED" == errCode){
            val bundle = Bundle()
            bundle.putString("gmailToken", gmailToken)
            bundle.putString("gmailEmail", gmailEmail)
            bundle.putString("gmailName", gmailName)
            bundle.putString("phoneNumber", phoneNumber.value as String? ?: "")
            bundle.putString("message", if ("ERR_EMAIL_NOT_REGISTERED" == errCode) {"Email belum terdaftar. Yuk daftar sekarang juga!"}else{""})
            mutableToken.value = bundle
            return
        }
        // From here on loading is false for both a refused and an accepted login.
        loading.value = false
        if (body?.get("status")?.asBoolean == false) {
            this@loginWithGmail.error.value = body.get("message")?.asString ?: "Unknown error"
            return
        }
            // An accepted login copies access_token and session_id into the session, empty when
            // missing, along with the raw customer JSON; applyAccount runs before observers of
            // mutableResult are notified.
            session.token = body?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
            session.sessionId = body?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
            session.accountJson = body?.getAsJsonObject("data")?.get("customer")?.toString();
            session.applyAccount()
            this@loginWithGmail.mutableResult.value = Unit
    } catch (e: Exception) {
        // Exceptions clear loading, expose the message and store an error report for the
        // login-gmail endpoint on the session.
        this@loginWithGmail.loading.value = false
        this@loginWithGmail.error.value = e.message
            val httpResult = app.util.errorReport("POST:/auth/login-gmail", e)
            session.setResponse(httpResult)
    }
}
