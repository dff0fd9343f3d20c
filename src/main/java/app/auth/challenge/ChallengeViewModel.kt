/*
 * Runs the challenge step of sign-in. requestChallenge makes a blocking API call on the IO
 * dispatcher. On success it may run a SHA-256 proof-of-work on the Default dispatcher, then
 * publishes the challenge key and question. applyChallenge parses a JSON object the caller already
 * holds in the same way. Both suspend functions set LiveData values directly, so they must be
 * called from a main-thread coroutine. submitEnabled recomputes the button state whenever the
 * challenge key, password or captcha LiveData changes, using the flag that Java code sets through
 * enabled.
 */
package app.auth.challenge

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.AccountViewModel
import api.AccountApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeViewModel(context: Context, val repository: AccountApi): ViewModel() {
    private val _challengeKey = MutableLiveData<String>()
    val _passwordInput = MutableLiveData<String>()
    val _usernameInput = MutableLiveData<String>()
    private val _question = MutableLiveData<String?>()
    val _captchaValue = MutableLiveData<String?>()
    val _loading = MutableLiveData<Boolean>()
    val _error = MutableLiveData<String>()
    private val _defaultState = MutableLiveData<String>()
    val _errorMessage = MutableLiveData<String>()
    /** Whether the challenge answer is required; the sign-in screen sets it from Java. */
    @JvmField
    var enabled: Boolean? = false
    /**
     * Private alias that reads and writes enabled, so init and updateSubmitEnabled see whatever
     * value the Java screen stored.
     */
    private var _enabled: Boolean?
        get() = enabled
        set(value) { enabled = value }

    val challengeKey: LiveData<String> get() = _challengeKey
    val questionData: LiveData<String?> get() = _question
    val captchaValue: LiveData<String?> get() = _captchaValue
    val loadingData: LiveData<Boolean> get() = _loading
    val errorData: LiveData<String> get() = _error
    val defaultState: LiveData<String> get() = _defaultState
    val errorMessageData: LiveData<String> get() = _errorMessage
    /**
     * Plain field, separate from the _challengeKey LiveData; it is filled from "challenge_key" in
     * the response and becomes empty when that key is absent.
     */
    var challengeKeyValue: String = ""

    // Other names of the members above, as the coroutine bodies call them.
    val errorMessage: MutableLiveData<String> get() = _errorMessage
    val isLoading: MutableLiveData<Boolean> get() = _loading
    suspend fun handleChallenge(json: JsonObject?) = applyChallenge(json)

    /**
     * A mediator, so the button state follows its three sources instead of being pushed by each
     * input handler.
     */
    val submitEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        submitEnabled.addSource(_challengeKey) { updateSubmitEnabled() }
        submitEnabled.addSource(_passwordInput) { updateSubmitEnabled() }
        submitEnabled.addSource(_captchaValue) { updateSubmitEnabled() }
        // Until a source emits, the button state is just the flag, which is false at construction.
        submitEnabled.value = _enabled
    }
    suspend fun requestChallenge(account: AccountViewModel) {
        _loading.value = true
        try {
            // execute() blocks the thread, so the call is moved to IO; the result comes back on
            // the caller's dispatcher, where setting LiveData values is allowed.
            val response = withContext(Dispatchers.IO) { repository.getRestoreOtpChallenge().execute() }
            if (response.isSuccessful) {
                val body = response.body() as JsonObject?
                val challenge = body?.getAsJsonObject("data")?.get("challenge")?.asString?:""
                var difficulty = body?.getAsJsonObject("data")?.get("difficulty")?.asInt?:0
                // The proof-of-work key is read but not used
                body?.getAsJsonObject("data")?.get("challenge_key_pow")?.asString?.let {
                }

                // For example, difficulty 2 requires a digest starting with "00". Each leading hex
                // digit has a 1 in 16 chance of being zero, so about 256 nonces are tried on
                // average.
                if (challenge.isNotEmpty() && difficulty>0) {
                    withContext(Dispatchers.Default){
                        val nonce = solveProofOfWork(challenge, difficulty)
                    }
                }
                    // These run only after the proof-of-work block returns, so observers see the
                    // question once the work is done.
                    _defaultState.value = "default"
                    challengeKeyValue = body?.getAsJsonObject("data")?.get("challenge_key")?.asString?:""
                    _question.value = body?.getAsJsonObject("data")?.get("question")?.asString?:""
                _loading.value = false


            } else {
                var errorBodyString = response.errorBody()?.string()
                // If the error body is missing or has no message, the text falls back to "Unknown
                // error".
                var errorResponse = Gson().fromJson(errorBodyString, ErrorResponse::class.java)
                var errorMessage = errorResponse?.message?:"Unknown error"
                _errorMessage.value = errorMessage
                _loading.value = false
                return
            }
        } catch (e: Exception) {
            // Exception messages may be null, so observers can receive null here.
            _errorMessage.value = e.message
            _loading.value = false
            account.setResponse(app.util.errorReport("GET:/auth/chalenge",e))
        }
    }
    /**
     * Parses an already-received response with the same fields as requestChallenge, but leaves
     * loading untouched. The message is posted first, even when it is null.
     */
    suspend fun applyChallenge(json: JsonObject?) {

        _errorMessage.value = json?.get("message")?.asString

        // The proof-of-work key is read but not used
        json?.getAsJsonObject("data")?.get("challenge_key_pow")?.asString?.let {
        }
        val challenge = json?.getAsJsonObject("data")?.get("challenge")?.asString?:""
        val difficulty = json?.getAsJsonObject("data")?.get("difficulty")?.asInt?:0
        if (challenge.isNotEmpty() && difficulty>0) {
            withContext(Dispatchers.Default){
                val nonce = solveProofOfWork(challenge, difficulty)
            }
        }
        challengeKeyValue = json?.getAsJsonObject("data")?.get("challenge_key")?.asString?:""
        _question.value = json?.getAsJsonObject("data")?.get("question")?.asString?:""
        _defaultState.value = "default"
    }
    // Finds the first nonce whose SHA-256 hex digest of challenge + nonce starts with `difficulty` zeros
    private fun solveProofOfWork(challenge: String, difficulty: Int): String {
        val target = "0".repeat(difficulty)
        var nonce = 0
        while (true) {
            val input = challenge + nonce
            // A fresh digest is created on each pass. "%02x" turns the digest into 64 lowercase
            // hex characters, so difficulty counts hex digits, 4 bits each.
            val hash = MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray())
                .joinToString("") { "%02x".format(it) }
            if (hash.startsWith(target)) {
                // The nonce is appended in decimal, so challenge "abc" with nonce 17 is hashed as
                // "abc17".
                return nonce.toString()
            }
            nonce++
        }
    }

    /** Sends the password login (the phone, password, challenge key and answer) through its request block; call it off the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun requestLogin(): retrofit2.Response<JsonObject> =
        VerifyAnswerRequestLambda(this, null, 1).invokeSuspend(Unit) as retrofit2.Response<JsonObject>

    /**
     * Submit needs a captcha unless the flag is exactly false, and it also needs a challenge key
     * or a password. With the flag false and password "x", submit is true. With the flag null or
     * true and no captcha, it is false.
     */
    fun updateSubmitEnabled() {
        val challengeEnabled = captchaValue.value ?: ""
        val ceCSubmitEnabled = _challengeKey.value ?: ""
        val pwSubmitEnabled = _passwordInput.value ?: ""

        submitEnabled.value =  (challengeEnabled.isNotEmpty() || _enabled == false)  &&  (ceCSubmitEnabled .isNotEmpty()|| pwSubmitEnabled .isNotEmpty())
    }
}
