/*
 * Submits an entered OTP code and, on success, publishes a navigation target paired with a Bundle
 * to verifyingInput. The two functions differ only in the mode argument passed to
 * OtpCodeSubmitLambda (0 or 1) and in the target name ("register" or "restore"). On failure they
 * reset loadingInput and fill errorInput. A 429 with a numeric Retry-After yields the wait message
 * before any body parsing.
 */
package app.auth.challenge

import android.os.Bundle
import app.account.AccountViewModel
import app.util.errorReport
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AuthChallengeViewModel.submitOtpRegister(
    viewModel: AccountViewModel,
    otpCode: String,
) {
    try {
        val requestResult = withContext(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("verify_method", "email")
            json.addProperty("otp_code", otpCode)

            // The code is passed straight to OtpCodeSubmitLambda together with mode 0.
            val result = OtpCodeSubmitLambda(this@submitOtpRegister, otpCode, null, 0)
                .execute()
            result
        }

        if (requestResult.isSuccessful) {
            loadingInput.value = false
            // The Bundle keys are fixed strings that the consumer of verifyingInput reads back.
            // The "phone" and "email" entries are filled from usernameInput and passwordInput
            // respectively.
            val builder = Bundle().apply {
                putString("from", "signUpVerifyMethod")
                putString("phone", usernameInput.value as String?)
                putString("email", passwordInput.value as String?)
                // If the body or data is missing, getAsJsonObject yields null and the chain stores
                // null. The same happens when access_token is absent.
                putString("accessToken", requestResult.body()?.getAsJsonObject("data")?.get("access_token")?.asString)
            }
            val nav = Pair("register", builder)
            // The first element of the Pair is the target name: "register" here, "restore" in the
            // function below.
            verifyingInput.value = nav
        } else {
            loadingInput.value = false
            // Rate limited: the server tells how many seconds to wait
            val retryAfter = requestResult.headers()["Retry-After"]
            val seconds = retryAfter?.toIntOrNull()
            // With a 429 and "Retry-After: 15", the message shows 15 seconds. A 429 without a
            // numeric value falls through to the error body.
            if (requestResult.code() == 429 && seconds != null) {
                errorInput.value = "Melebihi batas, coba lagi dalam $seconds detik."
                return
            }
            // A missing error body makes Gson return null, which sends the following access into
            // the catch block.
            val errorResponse = Gson().fromJson(
                requestResult.errorBody()?.string(),
                ErrorResponse::class.java
            )
            if (errorResponse.errors != null) errorInput.value = errorResponse.errors.toString()
            else errorInput.value = errorResponse.message ?: "Unknown error"
        }
    } catch (t: Exception) {
        loadingInput.value = false
        errorInput.value = t.message
        // The same endpoint label is used by the restore variant below.
        viewModel.setResponse(errorReport("POST:/auth/register/verify-otp", t))
    }
}

// ─────────────────────────────────────────────
//  OTP: submit otp stem pd restore(reset pass)
// ─────────────────────────────────────────────

internal suspend fun AuthChallengeViewModel.submitOtpRestore(
    viewModel: AccountViewModel,
    otpCode: String,
) {
    try {
        val requestResult = withContext(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("verify_method", "email")
            json.addProperty("otp_code", otpCode)

            // Mode 1 is the only difference in the request compared with the register variant.
            val result = OtpCodeSubmitLambda(this@submitOtpRestore, otpCode, null, 1)
                .execute()
            result
        }

        if (requestResult.isSuccessful) {
            loadingInput.value = false
            val builder = Bundle().apply {
                putString("from", "signUpVerifyMethod")
                putString("phone", usernameInput.value as String?)
                putString("email", passwordInput.value as String?)
                putString("accessToken", requestResult.body()?.getAsJsonObject("data")?.get("access_token")?.asString)
            }
            // The "restore" target is paired with a Bundle whose keys match those of the register
            // flow.
            val nav = Pair("restore", builder)
            verifyingInput.value = nav
        } else {
            loadingInput.value = false
            // Rate limited: the server tells how many seconds to wait
            val retryAfter = requestResult.headers()["Retry-After"]
            val seconds = retryAfter?.toIntOrNull()
            if (requestResult.code() == 429 && seconds != null) {
                errorInput.value = "Melebihi batas, coba lagi dalam $seconds detik."
                return
            }
            val errorResponse = Gson().fromJson(
                requestResult.errorBody()?.string(),
                ErrorResponse::class.java
            )
            if (errorResponse.errors != null) errorInput.value = errorResponse.errors.toString()
            else errorInput.value = errorResponse.message ?: "Unknown error"
        }
    } catch (t: Exception) {
        loadingInput.value = false
        errorInput.value = t.message
        // This keeps the register verify-otp label, so reports from both submit functions carry
        // the same endpoint name.
        viewModel.setResponse(errorReport("POST:/auth/register/verify-otp", t))
    }
}
