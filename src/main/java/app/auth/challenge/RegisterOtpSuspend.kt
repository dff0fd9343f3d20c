/*
 * Sends the registration OTP requests and turns each reply into view-model state: loading flag,
 * error text, a status screen name or a timer list. Each function runs the call inside
 * withContext(Dispatchers.IO) and writes the state fields only after that block returns to the
 * caller's context. The two request-OTP functions reach the same outcomes: a reply whose err_code
 * marks a challenge is passed to applyChallengeResponse and leads to "dataCompletion", and any
 * other successful reply leads to "verifyOtp". The verify function fills timerInput from a
 * status-true reply and then calls fetchChallenge. Exceptions are shown in errorInput and reported
 * through viewModel.setResponse with an endpoint label.
 */
package app.auth.challenge

import app.account.AccountViewModel
import app.util.errorReport
import id.lanmerio.astipayagen.BuildConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseVerifyMethod
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch variant of the OTP request. When the server reports an expired challenge, it takes the new
 * challenge and sends the user back to "dataCompletion". Any other successful reply moves on to
 * "verifyOtp".
 */
internal suspend fun AuthChallengeViewModel.requestOtpFetchChallenge(
    viewModel: AccountViewModel,
) {
    // The try also covers parsing, so a malformed body or error body ends in the catch block
    // rather than escaping the coroutine.
    try {
        val requestResult = withContext(Dispatchers.IO) {
            val json = JsonObject()
            // replace drops every "wl" in the build subdomain, so "wlabc" becomes "abc".
            json.addProperty("subdomain", BuildConfig.subdomain.replace("wl", ""))
            val data = JsonObject()
            data.addProperty("email", usernameInput.value)
            data.addProperty("verify_method", "email")
            json.add("data", data)

            // The third argument is what differs between the functions in this file: 1 here, 2 and
            // 3 below.
            val resp = FetchChallengeBlock(this@requestOtpFetchChallenge, null, 1)
                .execute()
            resp
        }

        if (!requestResult.isSuccessful) {
            // Rate limited: the server tells how many seconds to wait
            val retryAfter = requestResult.headers()["Retry-After"]
            // A header of "30" gives 30. A missing header or a non-numeric value gives null, which
            // skips the 429 shortcut and falls through to parsing the error body.
            val seconds = retryAfter?.toIntOrNull()
            loadingInput.value = false
            if (requestResult.code() == 429 && seconds != null) {
                errorInput.value = "Melebihi batas, coba lagi dalam $seconds detik."
                return
            }
            // If the error body is absent, Gson returns null, and the field access below throws
            // into the catch block.
            val errorResponse = Gson().fromJson(
                requestResult.errorBody()?.string(),
                ErrorResponse::class.java
            )
            // A non-null errors field wins over message, and "Unknown error" is used only when
            // both are null.
            if (errorResponse.errors != null) errorInput.value = errorResponse.errors.toString()
            else errorInput.value = errorResponse.message ?: "Unknown error"
            return
        }

        val body = requestResult.body()

        // A missing data or err_code yields null and the verifyOtp path. A data value that is not
        // an object makes asJsonObject throw into the catch block.
        val errCode = body?.get("data")?.asJsonObject?.get("err_code")?.asString
        if (errCode == "CHALENGE_EXPIRED" || errCode == "PASS_INVALID") {
            AuthChallengeViewModel.applyChallengeResponse(this, body)
            statusInput.value = "dataCompletion"
            return
        }
        loadingInput.value = false
        // A successful reply with a null body also ends here, because errCode is then null.
        statusInput.value = "verifyOtp"
        return
    } catch (t: Exception) {
        loadingInput.value = false
        errorInput.value = t.message
        // The label names the request-OTP endpoint, so reports from both request functions look
        // the same.
        viewModel.setResponse(errorReport("POST:/auth/register/request-otp", t))
        return
    }
}

internal suspend fun AuthChallengeViewModel.requestOtpApplyChallenge(
    viewModel: AccountViewModel,
) {
    try {
        val requestResult = withContext(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("subdomain", BuildConfig.subdomain.replace("wl", ""))
            val data = JsonObject()
            data.addProperty("email", usernameInput.value)
            data.addProperty("verify_method", "email")
            json.add("data", data)

            val resp = FetchChallengeBlock(this@requestOtpApplyChallenge, null, 2)
                .execute()
            resp
        }

        if (!requestResult.isSuccessful) {
            // Rate limited: the server tells how many seconds to wait
            val retryAfter = requestResult.headers()["Retry-After"]
            val seconds = retryAfter?.toIntOrNull()
            loadingInput.value = false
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
            return
        }

        val body = requestResult.body()

        val errCode = body?.get("data")?.asJsonObject?.get("err_code")?.asString
        // The two err_code branches run identical steps, so either code leads to "dataCompletion"
        // just as the combined check above does.
        if (errCode == "CHALENGE_EXPIRED") {
            AuthChallengeViewModel.applyChallengeResponse(this, body)
            statusInput.value = "dataCompletion"
        } else if (errCode == "PASS_INVALID") {
            AuthChallengeViewModel.applyChallengeResponse(this, body)
            statusInput.value = "dataCompletion"
        } else {
            loadingInput.value = false
            statusInput.value = "verifyOtp"
        }
        return
    } catch (t: Exception) {
        loadingInput.value = false
        errorInput.value = t.message
        viewModel.setResponse(errorReport("POST:/auth/register/request-otp", t))
        return
    }
}


internal suspend fun AuthChallengeViewModel.verifyRegisterOtp(
    viewModel: AccountViewModel,
) {
    try {
        val requestResult = withContext(Dispatchers.IO) {
            val json = JsonObject()
            json.addProperty("subdomain", BuildConfig.subdomain.replace("wl", ""))
            val data = JsonObject()
            data.addProperty("email", usernameInput.value)
            // Unlike the request functions, this payload carries the password and no
            // verify_method.
            data.addProperty("password", passwordInput.value)
            json.add("data", data)

            val resp = FetchChallengeBlock(this@verifyRegisterOtp, null, 3)
                .execute()
            resp
        }

        // There is no Retry-After check here, so a 429 is handled like any other error body.
        if (!requestResult.isSuccessful) {
            val errorResponse = Gson().fromJson(
                requestResult.errorBody()?.string(),
                ErrorResponse::class.java
            )
            if (errorResponse.errors != null) errorInput.value = errorResponse.errors.toString()
            else errorInput.value = errorResponse.message ?: "Unknown error"
            return
        }

        val body = requestResult.body()

        // Only continue when the body explicitly reports status = true
        if (body?.get("status")?.asBoolean != true) return
        // The body is serialized back to a string so that Gson can bind it to the typed
        // ResponseVerifyMethod model.
        val responseVerify = Gson().fromJson(
            body.toString(), ResponseVerifyMethod::class.java
        )
        // The list is cast to ArrayList before it is stored. If data is null, timerInput keeps its
        // previous value.
        responseVerify.data?.let { data -> timerInput.value = data as ArrayList<VerifyMethod> }
        // fetchChallenge runs only after timerInput has been set from this reply.
        fetchChallenge(viewModel)
        return
    } catch (t: Exception) {
        loadingInput.value = false
        errorInput.value = t.message
        viewModel.setResponse(errorReport("POST:/auth/register/verify-otp", t))
        return
    }
}
