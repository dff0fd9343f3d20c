/*
 * Drives a challenge-and-code form: fetchChallenge requests a challenge on the IO dispatcher,
 * solves any proof-of-work on the Default dispatcher, then publishes the question and status
 * through LiveData. It stores powNonce, challengeKey and challengeKeyPow for later use.
 * applyChallengeResponse runs the same parsing on a response obtained elsewhere. submitEnabled is
 * recomputed whenever username, password or code changes.
 */
package app.auth.challenge

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.AccountApi
import app.account.AccountViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AuthChallengeViewModel(context: Context, val repository: AccountApi) : ViewModel() {

    var powNonce = ""
    var challengeKey = ""
    var challengeKeyPow = ""

    val usernameInput = MutableLiveData<String?>()
    val username: LiveData<String?> = usernameInput

    val passwordInput = MutableLiveData<String?>()
    val password: LiveData<String?> = passwordInput

    private val questionInput = MutableLiveData<String?>()
    val question: LiveData<String?> = questionInput

    val codeInput = MutableLiveData<String?>()
    val code: LiveData<String?> = codeInput

    val loadingInput = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingInput

    val verifyingInput = MutableLiveData<Any?>()
    val verifying: LiveData<Any?> = verifyingInput

    val statusInput = MutableLiveData<String?>()
    val status: LiveData<String?> = statusInput

    val errorInput = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = errorInput

    val resendInput = MutableLiveData<Any?>()
    val resend: LiveData<Any?> = resendInput

    val timerInput = MutableLiveData<Any?>()
    val timer: LiveData<Any?> = timerInput

    /**
     * Starts false and is only recomputed when one of the three sources emits. A change to
     * submitLocked alone does not refresh it, so callers must invoke updateSubmitEnabled
     * themselves.
     */
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(username) { updateSubmitEnabled() }
        addSource(password) { updateSubmitEnabled() }
        addSource(code) { updateSubmitEnabled() }
        value = false
    }

    @JvmField var submitLocked: Boolean? = false

    /**
     * Must be called from the main thread, because LiveData.value is assigned directly after each
     * withContext returns.
     */
    suspend fun fetchChallenge(vmAccount: AccountViewModel) {
        try {
            // Loading is set back to false when the request finishes, whatever the outcome.
            loadingInput.value = true

            val response: Response<JsonObject> = withContext(Dispatchers.IO) {
                repository.getRegisterOtpChallenge().execute()
            }
            if (response.isSuccessful) {
                val data = response.body()?.getAsJsonObject("data")
                challengeKeyPow = data?.get("challenge_key_pow")?.asString ?: ""

                val challenge = data?.get("challenge")?.asString ?: ""
                val difficulty = data?.get("difficulty")?.asInt ?: 0
                // A missing challenge or a difficulty of 0 skips solving, so powNonce keeps
                // whatever value it held before.
                if (challenge.isNotEmpty() && difficulty > 0) {
                    powNonce = withContext(Dispatchers.Default) {
                        solveProofOfWork(challenge, difficulty)
                    }
                }
                statusInput.value = "default"
                challengeKey = data?.get("challenge_key")?.asString ?: ""
                questionInput.value = data?.get("question")?.asString ?: ""

                loadingInput.value = false
            } else {
                val gson = Gson()
                // If the error body is absent or has no message, the user sees "Unknown error".
                val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                errorInput.value = errorResponse?.message ?: "Unknown error"
            }
        } catch (e: Exception) {
            errorInput.value = e.message

            // The exception is also forwarded to the account view model, wrapped by errorReport
            // with a route label.
            vmAccount.setResponse(app.util.errorReport("GET:/auth/chalenge", e))
        } finally {
            loadingInput.value = false
        }
    }

    // Finds the first nonce whose SHA-256 hex digest of challenge + nonce starts with `difficulty` zeros.
    private fun solveProofOfWork(challenge: String, difficulty: Int): String {
        // Each hex digit carries 4 bits, so difficulty 2 needs "00" and takes about 256 tries on
        // average. There is no iteration cap.
        val prefix = "0".repeat(difficulty)
        var nonce = 0

        while (true) {
            val input = "$challenge$nonce"
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(input.toByteArray())
            // "%02x" yields 64 lowercase hex characters for the 32-byte digest, so that startsWith
            // compares against zero digits.
            val hashString = hash.joinToString("") { "%02x".format(it) }
            if (hashString.startsWith(prefix)) {
                return nonce.toString()
            }
            nonce++
        }
    }

    fun updateSubmitEnabled() {
        // A null submitLocked counts as locked. For example, with username "a", an empty code and
        // submitLocked false, the result is true; with submitLocked true it is false until a code
        // is entered.
        submitEnabled.value = (code.value.orEmpty().isNotEmpty() || submitLocked == false) &&
                (username.value.orEmpty().isNotEmpty() || password.value.orEmpty().isNotEmpty())
    }

    companion object {
        /**
         * Unlike fetchChallenge, this does not toggle loading. It always overwrites errorInput,
         * which is set to null when the response has no message.
         */
        suspend fun applyChallengeResponse(viewModel: AuthChallengeViewModel, response: JsonObject?) {
            viewModel.errorInput.value = response?.get("message")?.asString

            val data = response?.getAsJsonObject("data")
            viewModel.challengeKeyPow = data?.get("challenge_key_pow")?.asString ?: ""

            val challenge = data?.get("challenge")?.asString ?: ""
            val difficulty = data?.get("difficulty")?.asInt ?: 0
            if (challenge.isNotEmpty() && difficulty > 0) {
                viewModel.powNonce = withContext(Dispatchers.Default) {
                    viewModel.solveProofOfWork(challenge, difficulty)
                }
            }
            viewModel.challengeKey = data?.get("challenge_key")?.asString ?: ""
            viewModel.questionInput.value = data?.get("question")?.asString ?: ""

            viewModel.statusInput.value = "default"
        }
    }
}
