/*
 * Runs one of thirteen request flows as a suspend function value. The private constructor stores a
 * task kind plus four loosely typed slots and a setting id, and invoke dispatches on the kind to a
 * private method that casts the slots back to the types its public constructor placed there. Most
 * flows run a request builder on Dispatchers.IO via withContext and read the Retrofit Response as
 * a Gson JsonObject. They then either post to view-model LiveData or show a result sheet on the
 * owning fragment, catching failures per flow. Kind 8 instead runs a caller's block inside a Room
 * transaction context and resumes a continuation with the block's result.
 */
package app.mainmenu

import app.account.AccountViewModel
import app.account.AccountSyncJob
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import app.mainmenu.SettingService
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.room.RoomDatabase
import app.payment.PaymentHelper
import id.lanmerio.astipayagen.R
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseBanner
import id.lanmerio.whitelabel.modelnetwork.ResponseOperator
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayarCategory
import id.lanmerio.whitelabel.modelnetwork.ResponsePrabayarCategory
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment
import id.lanmerio.whitelabel.view.sign.SignPinFragment
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.ApiClient
import app.purchase.PurchaseCoroutine
import app.purchase.PurchaseRequestCoroutine
import app.purchase.PaymentRequestCoroutine
import app.purchase.PrabayarPaymentCoroutine
import app.purchase.PurchaseViewModel
import ads.ApiRequestCoroutine
import retrofit2.Response
import app.sign.hilt.RegisterRequestCoroutine
import java.io.File
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

/**
 * Coroutine body shared by several screens; [taskKind] selects which request runs.
 * The continuation passed to the public constructors is accepted but not used.
 */
class PinAndCatalogTask private constructor(
    private val taskKind: Int,
    private val owner: Any?,
    private val resumeLabel: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val settingId: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Feeds runSettingUpdate, kind 12, which is reached through the else branch. token lands in
     * resumeLabel, value in firstArg, key in secondArg and id in settingId, so key and value swap
     * positions relative to the parameter list.
     */
    constructor(
        accountViewModel: AccountViewModel,
        token: String?,
        id: Int,
        key: String?,
        value: String?,
        continuation: Continuation<*>?
    ) : this(12, accountViewModel, token, value, key, id)

    /**
     * Kind 0: the account view model becomes the owner and the catalog view model goes in firstArg
     * for runCatalogFetch.
     */
    constructor(
        accountViewModel: AccountViewModel,
        catalogViewModel: CatalogViewModel,
        continuation: Continuation<*>?
    ) : this(0, accountViewModel, null, catalogViewModel, null, 0)

    /**
     * Kind 6: pin goes to resumeLabel, the client to firstArg and identifier to secondArg, which
     * runPinVerification forwards to every request it builds.
     */
    constructor(
        fragment: SignPinFragment,
        client: ApplicationClient?,
        pin: String?,
        identifier: String?,
        continuation: Continuation<*>?
    ) : this(6, fragment, pin, client, identifier, 0)

    /**
     * The caller picks the kind. The casts in runMarkupUpdate and runQuestionUpdate match this
     * slot layout: text becomes owner, first goes to resumeLabel, view to firstArg and second to
     * secondArg. For kind 9, first must be the markup fragment and second the prabayar field. For
     * kind 11, first is the question dropdown, second the fragment, text the PIN field and view
     * the answer field.
     */
    constructor(
        first: Any?,
        second: Any?,
        text: TextInputEditText,
        view: View,
        continuation: Continuation<*>?,
        kind: Int
    ) : this(kind, text, first, view, second, 0)

    /**
     * The caller picks the kind. This layout (target as owner, first as resumeLabel, extra as
     * firstArg, second as secondArg) matches the casts in the file, purchase-detail, omni,
     * postpaid, transfer and password flows. In those flows extra is read as a File, a Number or a
     * String.
     */
    constructor(
        target: Any?,
        first: String?,
        second: String?,
        extra: Serializable?,
        continuation: Continuation<*>?,
        kind: Int
    ) : this(kind, target, first, extra, second, 0)

    /**
     * Kind 5: purchaseViewModel goes to resumeLabel, the request body to firstArg and onFinished
     * to secondArg for runOperatorFetch.
     */
    constructor(
        purchaseViewModel: PurchaseViewModel,
        accountViewModel: AccountViewModel,
        onFinished: (Boolean) -> Unit,
        body: JsonObject?,
        continuation: Continuation<*>?
    ) : this(5, accountViewModel, purchaseViewModel, body, onFinished, 0)

    /**
     * Kind 8: the continuation to resume becomes owner, block goes to firstArg and the database to
     * secondArg for runTransaction.
     */
    constructor(
        database: RoomDatabase,
        continuation: CancellableContinuation<Any?>,
        block: suspend CoroutineScope.() -> Any?,
        completion: Continuation<*>?
    ) : this(8, continuation, null, block, database, 0)

    /**
     * Any taskKind outside 0 to 11 falls to runSettingUpdate. Every branch returns Unit except
     * runSettingUpdate, which returns the executed call's Response.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (taskKind) {
        0 -> runCatalogFetch()
        1 -> runFileTask()
        2 -> runPurchaseDetail()
        3 -> runOmniPurchase()
        4 -> runPostpaidPurchase()
        5 -> runOperatorFetch()
        6 -> runPinVerification()
        7 -> runTransferValidation()
        8 -> runTransaction(scope)
        9 -> runMarkupUpdate()
        10 -> runPasswordUpdate()
        11 -> runQuestionUpdate()
        else -> runSettingUpdate()
    }

    /**
     * Loads banners, then prepaid categories, then postpaid categories, one after another on
     * Dispatchers.IO with a single auth token. endpoint is reassigned before each request so the
     * catch names the failing one: if the prabayar category call throws, the report names
     * get:/prabayar/category. Results already posted stay in place when a later step fails, and
     * the remaining steps are skipped.
     */
    private suspend fun runCatalogFetch(): Any {
        val catalogViewModel = firstArg as CatalogViewModel
        val accountViewModel = owner as AccountViewModel
        var endpoint = "get:/banner"
        try {
            val authToken = accountViewModel.authorization()
            val bannerResponse = withContext(
                Dispatchers.IO,
                AccountSyncJob(1, accountViewModel, authToken, null) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            // The body is turned back into JSON text and reparsed with Gson. A null body becomes
            // the text null, Gson yields null, and reading data then throws, which lands in the
            // catch.
            val banners = Gson().fromJson(bannerResponse.body().toString(), ResponseBanner::class.java).data
            catalogViewModel.banners.postValue(banners)
            endpoint = "get:/prabayar/category"
            val prabayarResponse = withContext(
                Dispatchers.IO,
                AccountSyncJob(3, accountViewModel, authToken, null) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            catalogViewModel.setPrabayarCategories(
                Gson().fromJson(prabayarResponse.body().toString(), ResponsePrabayarCategory::class.java).data
            )
            endpoint = "get:/pascabayar/category"
            val pascabayarResponse = withContext(
                Dispatchers.IO,
                AccountSyncJob(2, accountViewModel, authToken, null) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            catalogViewModel.setPascabayarCategories(
                Gson().fromJson(pascabayarResponse.body().toString(), ResponsePascabayarCategory::class.java).data
            )
        } catch (e: Exception) {
            accountViewModel.setResponse(app.util.errorReport(endpoint, e))
        }
        return Unit
    }

    /**
     * Runs one request with the two strings and the file on Dispatchers.IO and ignores its result.
     * Nothing is caught here, so a failure propagates to whoever invokes the task.
     */
    private suspend fun runFileTask(): Any {
        withContext(
            Dispatchers.IO,
            ApiRequestCoroutine(resumeLabel as String?, secondArg as String?, firstArg as File?, null, 5) as suspend CoroutineScope.() -> Any?
        )
        return Unit
    }

    /**
     * Requests a transaction detail and routes the parsed data by type. prabayar parses data as
     * DataPrabayar; any other type parses it as DataPascabayar. Each result is posted to a
     * different LiveData on the fragment's view model.
     */
    private suspend fun runPurchaseDetail(): Any {
        val type = resumeLabel as String?
        val fragment = owner as DetailPurchaseFragment
        try {
            val response = withContext(
                Dispatchers.IO,
                PaymentRequestCoroutine(fragment, secondArg as String?, type, firstArg as Number?, null, 0) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val body = response.body() as JsonObject?
            if (body?.get("status")?.asBoolean != true && body?.get("data")?.isJsonObject != true) {
                // Reached only when status is not true and data is not a JSON object. A missing
                // message shows empty text in the error sheet.
                val message = body?.get("message")?.asString ?: ""
                fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
                return Unit
            }
            // The loading sheet is dismissed before parsing, so it closes whichever type branch
            // follows.
            fragment.loadingSheet?.dismiss()
            if (type == "prabayar") {
                val prabayar = Gson().fromJson(body?.get("data").toString(), DataPrabayar::class.java)
                fragment.getViewModel().errorMessage.postValue(prabayar)
                return Unit
            }
            val pascabayar = Gson().fromJson(body?.get("data").toString(), DataPascabayar::class.java)
            fragment.getViewModel().loading.postValue(pascabayar)
        } catch (e: Exception) {
            // The sheet is closed first, then the error is reported under a fixed endpoint string.
            fragment.loadingSheet?.dismiss()
            fragment.authViewModel.setResponse(
                app.util.errorReport("POST:/transaction/{transaction}/{id}", e)
            )
        }
        return Unit
    }

    /**
     * Submits a purchase through PrabayarPaymentCoroutine with 0 as the last argument, where the
     * postpaid flow passes 1 and the password flow 3. The outcome is shown in the fragment's
     * dataStore sheet.
     */
    private suspend fun runOmniPurchase(): Any {
        val fragment = owner as PurchaseOmniFragment
        try {
            val authToken = fragment.authViewModel.authorization()
            val response = withContext(
                Dispatchers.IO,
                PrabayarPaymentCoroutine(
                    fragment, authToken, resumeLabel as String?, secondArg as String?, firstArg as String?, null, 0
                ) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val body = response.body() as JsonObject?
            if (body?.get("status")?.asBoolean == true) {
                (fragment.viewModel.value as PurchaseViewModel).openHistory(0)
                // On status true, openHistory(0) runs before the server message is shown with the
                // wait style.
                val message = body.get("message")?.asString ?: ""
                fragment.dataStore?.showResponse("Berhasil", message, "wait", null)
                return Unit
            }
            // The failure text starts from the body's message. When the HTTP status is not 2xx, it
            // is replaced by the error body's message, or by empty text if that is missing.
            // Example: a 400 reply has a null body, so the text comes only from errorBody.
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.dataStore?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            // Exceptions, including a Gson parse error on a malformed error body, end in the same
            // failure sheet carrying the exception message.
            fragment.dataStore?.showResponse("Gagal", e.message ?: "Error", "error", null)
        }
        return Unit
    }

    /**
     * Same flow as runOmniPurchase with 1 as the last request argument. Here the view model comes
     * from getViewModel() rather than the fragment's viewModel holder.
     */
    private suspend fun runPostpaidPurchase(): Any {
        val fragment = owner as PurchasePrabayarPostpaidFragment
        try {
            val authToken = fragment.authViewModel.authorization()
            val response = withContext(
                Dispatchers.IO,
                PrabayarPaymentCoroutine(
                    fragment, authToken, resumeLabel as String?, secondArg as String?, firstArg as String?, null, 1
                ) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val body = response.body() as JsonObject?
            if (body?.get("status")?.asBoolean == true) {
                fragment.getViewModel().openHistory(0)
                val message = body.get("message")?.asString ?: ""
                fragment.dataStore?.showResponse("Berhasil", message, "wait", null)
                return Unit
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.dataStore?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            fragment.dataStore?.showResponse("Gagal", e.message ?: "Error", "error", null)
        }
        return Unit
    }

    /**
     * Fetches operators for the given request body. It drives the purchase view model's operators
     * flag, auto-selects a lone operator, stores the list, and reports the result through
     * onFinished.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runOperatorFetch(): Any {
        val onFinished = secondArg as (Boolean) -> Unit
        val purchaseViewModel = resumeLabel as PurchaseViewModel
        val selectedOperator = purchaseViewModel.selectedOperator
        val loading = purchaseViewModel.operators
        val accountViewModel = owner as AccountViewModel
        try {
            // The flag is set true before the request. It is set false after either response
            // branch and in the catch.
            loading.postValue(true)
            val authToken = accountViewModel.authorization()
            val response = withContext(
                Dispatchers.IO,
                PurchaseRequestCoroutine(accountViewModel, authToken, firstArg as JsonObject?, null, 0) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val body = response.body()
            if (!response.isSuccessful) {
                // Retrofit leaves body null on non-2xx replies, so this fallback is normally
                // empty. The error body's message overrides it whenever present.
                var message = (body as JsonObject?)?.get("message")?.asString ?: ""
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                error?.message?.let { message = it }
                // Only when the title read from jsonObjectOf(message, "") equals Unauthenticated.
                // is the account marked logged out. onFinished(false) runs either way.
                if (app.util.jsonObjectOf(message, "").getString("title") == "Unauthenticated.") {
                    accountViewModel.setLoggedIn(false)
                }
                onFinished(false)
            } else {
                val data = Gson().fromJson(body.toString(), ResponseOperator::class.java).data
                if (data != null) {
                    // A single operator is selected right away
                    if (!data.isEmpty() && data.size == 1) {
                        selectedOperator.postValue(data[0])
                    } else {
                        // Zero or several operators clear any earlier selection; for example, a
                        // list of three leaves the choice to the user.
                        selectedOperator.postValue(null)
                    }
                    // An empty list is still stored. A null data skips both the selection and the
                    // list update.
                    purchaseViewModel.setOperators(accountViewModel, data)
                }
                // onFinished(true) follows a 500 ms delay after the posts above, and it also runs
                // when data is null.
                delay(500L)
                onFinished(true)
            }
            loading.postValue(false)
        } catch (e: Exception) {
            // An exception leaves onFinished uncalled; only the flag reset and the error report
            // follow.
            loading.postValue(false)
            accountViewModel.setResponse(app.util.errorReport("POST:/prabayar/operator", e))
        }
        return Unit
    }

    /**
     * Picks a request by the PIN screen's mode. reset sends the OTP with the PIN. confirm either
     * finishes a token sign-up or registers with email and password. Any other mode sets a new PIN
     * and navigates onward.
     */
    private suspend fun runPinVerification(): Any {
        val pin = resumeLabel as String?
        val client = firstArg as ApplicationClient?
        val fragment = owner as SignPinFragment
        try {
            // args builds a fresh SignPinArgs on each access, so the mode is read from the view
            // model again for each comparison.
            if (fragment.args.mode == "reset") {
                val otp = client?.userInfo?.otp
                val response = withContext(
                    Dispatchers.IO,
                    PaymentRequestCoroutine(fragment, secondArg as String?, otp, pin, null, 2) as suspend CoroutineScope.() -> Any?
                ) as Response<*>
                val body = response.body() as JsonObject?
                if (response.isSuccessful) {
                    fragment.loadingSheet?.dismiss()
                    storeSession(fragment, body)
                    return Unit
                }
                // On failure the error body's message wins, falling back to the body's message and
                // then to empty text.
                val fallback = body?.get("message")?.asString ?: ""
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                fragment.loadingSheet?.showResponse("Gagal", error?.message ?: fallback, "error", null)
            } else if (fragment.args.mode == "confirm") {
                val gmailToken = client?.userInfo?.gmailToken
                // A non-empty gmailToken selects the token sign-up. A null or empty token falls
                // through to full registration with email and password.
                if (gmailToken != null && gmailToken.length > 0) {
                    val username = client.userInfo?.username
                    val referredBy = client.userInfo?.referred_by
                    val response = withContext(
                        Dispatchers.IO,
                        PurchaseCoroutine(fragment, gmailToken, username, secondArg as String?, referredBy, pin, null, 2) as suspend CoroutineScope.() -> Any?
                    ) as Response<*>
                    val body = response.body() as JsonObject?
                    if (response.isSuccessful) {
                        fragment.loadingSheet?.dismiss()
                        storeSession(fragment, body)
                        return Unit
                    }
                    val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    fragment.loadingSheet?.showResponse("Gagal", error?.message ?: "", "error", null)
                } else {
                    val username = client?.userInfo?.username
                    val referredBy = client?.userInfo?.referred_by
                    val email = client?.userInfo?.email
                    val password = client?.userInfo?.password
                    // accessToken comes from the fragment's arguments Bundle and is null when not
                    // supplied.
                    val accessToken = fragment.arguments?.getString("accessToken")
                    val response = withContext(
                        Dispatchers.IO,
                        RegisterRequestCoroutine(
                            fragment, username, secondArg as String?, email, password, referredBy, pin, accessToken, null
                        ) as suspend CoroutineScope.() -> Any?
                    ) as Response<*>
                    val body = response.body() as JsonObject?
                    if (response.isSuccessful) {
                        fragment.loadingSheet?.dismiss()
                        // Only this registration path stores the PIN on the client and republishes
                        // it before saving the session.
                        client?.userInfo?.pin = pin
                        fragment.authViewModel.setClient(client)
                        storeSession(fragment, body)
                        return Unit
                    }
                    val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    fragment.loadingSheet?.showResponse("Gagal", error?.message ?: "", "error", null)
                }
            } else {
                val response = withContext(
                    Dispatchers.IO,
                    ApiRequestCoroutine(fragment, secondArg as String?, pin, null, 8) as suspend CoroutineScope.() -> Any?
                ) as Response<*>
                if (response.isSuccessful) {
                    fragment.loadingSheet?.dismiss()
                    // Any other mode clears resetState, records the PIN, republishes the client
                    // and moves to the verify-method screen. No session is stored on this path.
                    client?.resetState = false
                    client?.userInfo?.pin = pin
                    fragment.authViewModel.setClient(client)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_signInFragment_to_signUpVerifyMethodFragment, null, null)
                    return Unit
                }
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                fragment.loadingSheet?.showResponse("Gagal", error?.message ?: "", "error", null)
            }
        } catch (e: Exception) {
            // Exceptions from all modes are reported under the same login-verify endpoint string.
            fragment.loadingSheet?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/auth/login/verify", e))
        }
        return Unit
    }

    /**
     * Copies access_token and session_id from the response's data object into the auth view model,
     * defaulting each to empty text. The customer object is stored as raw JSON text, or null. A
     * body without data therefore leaves token as empty text rather than null. The
     * notification-token check runs last.
     */
    private fun storeSession(fragment: SignPinFragment, body: JsonObject?) {
        fragment.authViewModel.token =
            body?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
        fragment.authViewModel.sessionId =
            body?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
        fragment.authViewModel.accountJson =
            body?.getAsJsonObject("data")?.get("customer")?.toString()
        SignPinFragment.checkNotificationToken(fragment)
    }

    private suspend fun runTransferValidation(): Any {
        val bankCode = secondArg as String?
        val amount = resumeLabel as String?
        val fragment = owner as TransferBankFragment
        try {
            val response = withContext(
                Dispatchers.IO,
                PaymentRequestCoroutine(fragment, firstArg as String?, bankCode, amount, null, 3) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val body = response.body() as JsonObject?
            if (body?.get("status")?.asBoolean == true) {
                fragment.loadingSheet?.dismiss()
                // Missing fields inside data become empty text instead of failing.
                val accountNumber = body.get("data")?.asJsonObject?.get("no_rekening")?.asString ?: ""
                val accountHolder = body.get("data")?.asJsonObject?.get("account_holder")?.asString ?: ""
                val adminFee = body.get("data")?.asJsonObject?.get("fee_admin")?.asString ?: ""
                val sheet = fragment.progressSheet
                // The sheet is filled and shown only when not already added, so a repeated success
                // does not add the same fragment to the manager twice.
                if (sheet != null && !sheet.isAdded()) {
                    val accountDetail = Detail("No. Rekening", accountNumber, value_bold = true)
                    val holderDetail = Detail("Nama", accountHolder, value_bold = true)
                    // Both amounts are normalized, converted to Long and formatted by formatRupiah
                    // for display. setTransferDetail still receives the raw amount string.
                    val formattedAmount = PaymentHelper.formatRupiah(PaymentHelper.normalizeAmount(amount).toLong(), true)
                    val amountDetail = Detail("Nominal Transfer", formattedAmount, value_bold = true)
                    val formattedFee = PaymentHelper.formatRupiah(PaymentHelper.normalizeAmount(adminFee).toLong(), true)
                    val details = arrayListOf(
                        accountDetail,
                        holderDetail,
                        amountDetail,
                        Detail("Biaya Admin", formattedFee, value_bold = true)
                    )
                    sheet.setTransferDetail(details, bankCode, accountHolder, amount)
                    sheet.show(fragment.requireActivity().supportFragmentManager, "sheet_transfer_confirmation")
                }
                // Returns after success even when the sheet was already showing and nothing new
                // was displayed.
                return Unit
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            // Exceptions are logged under the tag message before the sheet closes and the error is
            // reported.
            Log.e("message", e.message ?: "Error")
            fragment.loadingSheet?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/sendmoney/validate", e))
        }
        return Unit
    }

    /**
     * Runs the caller's block on the scope's own dispatcher inside a Room transaction context,
     * then resumes the waiting continuation with the block's result. The scope must carry a
     * CoroutineDispatcher as its interceptor; otherwise the !! or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runTransaction(scope: CoroutineScope): Any {
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
        val database = secondArg as RoomDatabase
        // Room keeps TransactionElement internal; the block's nested transactions look for it to join this one.
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        val context: kotlin.coroutines.CoroutineContext = dispatcher + androidx.room.TransactionElement(dispatcher)
        // While the block runs, the database's suspendingTransactionId thread-local holds the
        // identity hash of this context, set through asContextElement.
        val transactionContext = context + database.suspendingTransactionId.asContextElement(System.identityHashCode(context))
        val continuation = owner as CancellableContinuation<Any?>
        val block = firstArg as suspend CoroutineScope.() -> Any?
        val result = withContext(transactionContext, block)
        // resumeWith is reached only when block returns normally; an exception from block leaves
        // invoke before this line.
        continuation.resumeWith(Result.success(result))
        return Unit
    }

    /**
     * Sends both markup fields. On status true it shows a confirmation and copies the same texts
     * into the cached client. It then posts a markup_result fragment result with result_key
     * SUCCESS and the server message.
     */
    private suspend fun runMarkupUpdate(): Any {
        val pascabayarText = owner as TextInputEditText
        val prabayarText = secondArg as TextInputEditText
        val fragment = resumeLabel as AccountMarkupReferralFragment
        try {
            val authToken = fragment.authViewModel.authorization()
            val body = JsonObject().apply {
                addProperty("markup_prabayar", prabayarText.text.toString())
                addProperty("markup_pascabayar", pascabayarText.text.toString())
            }
            val response = withContext(
                Dispatchers.IO,
                ApiRequestCoroutine(fragment, authToken, body, null, 14) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val result = response.body() as JsonObject?
            if (result?.get("status")?.asBoolean == true) {
                val message = (response.body() as JsonObject?)?.get("message")?.asString ?: ""
                fragment.sessionManager?.showResponse("Berhasil", message, "success", null)
                // The client is republished through setClient so observers see the new markup
                // values; a null client is passed on as null.
                val client = fragment.authViewModel.getClientLiveData().value as ApplicationClient?
                client?.userInfo?.markup_prabayar = prabayarText.text.toString()
                client?.userInfo?.markup_pascabayar = pascabayarText.text.toString()
                fragment.authViewModel.setClient(client)
                val bundle = Bundle()
                bundle.putString("result_key", "SUCCESS")
                bundle.putString("result_message", message)
                fragment.parentFragmentManager.setFragmentResult("markup_result", bundle)
                return Unit
            }
            // On failure the error body is parsed. Field-level errors close the dialog and go to
            // fillMarkups along with the view in firstArg. Otherwise the top-level message is
            // shown, defaulting to Unknown error.
            val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            val errors = error.errors
            val statusDialog = fragment.sessionManager
            if (errors != null) {
                statusDialog?.dismiss()
                AccountMarkupReferralFragment.fillMarkups(fragment, firstArg as View, error.errors)
                return Unit
            }
            statusDialog?.showResponse("Gagal", error.message ?: "Unknown error", "error", null)
        } catch (e: Exception) {
            // Exceptions are reported under POST:/markup without dismissing the status dialog.
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/markup", e))
        }
        return Unit
    }

    /**
     * Changes the password using the three string slots. Status true shows a success dialog;
     * anything else hands the raw error body text to showServerErrors.
     */
    private suspend fun runPasswordUpdate(): Any {
        val fragment = owner as AccountPasswordFragment
        try {
            val authToken = fragment.authViewModel.authorization()
            val response = withContext(
                Dispatchers.IO,
                PrabayarPaymentCoroutine(
                    fragment, authToken, resumeLabel as String?, secondArg as String?, firstArg as String?, null, 3
                ) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val body = response.body() as JsonObject?
            if (body?.get("status")?.asBoolean == true) {
                val message = (response.body() as JsonObject?)?.get("message")?.asString ?: ""
                fragment.alertDialog?.showResponse("Berhasil", message, "success", null)
                return Unit
            }
            // A missing error body reaches showServerErrors as the text null, because toString is
            // applied to the nullable string.
            AccountPasswordFragment.showServerErrors(fragment, response.errorBody()?.string().toString())
        } catch (e: Exception) {
            fragment.alertDialog?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/password", e))
        }
        return Unit
    }

    /**
     * Sets the security question. The request body carries pin, security_answer and
     * security_question, read from the two text fields and the dropdown's current text.
     */
    private suspend fun runQuestionUpdate(): Any {
        val fragment = secondArg as AccountQuestionFragment
        try {
            val selectedQuestion = (resumeLabel as AutoCompleteTextView).text.toString()
            val authToken = fragment.authViewModel.authorization()
            val body = JsonObject()
            val pinText = owner as TextInputEditText
            val answerText = firstArg as TextInputEditText
            body.addProperty("pin", pinText.text.toString())
            body.addProperty("security_answer", answerText.text.toString())
            body.addProperty("security_question", selectedQuestion)
            val response = withContext(
                Dispatchers.IO,
                ApiRequestCoroutine(fragment, authToken, body, null, 16) as suspend CoroutineScope.() -> Any?
            ) as Response<*>
            val result = response.body() as JsonObject?
            if (result?.get("status")?.asBoolean == true) {
                val message = (response.body() as JsonObject?)?.get("message")?.asString ?: ""
                fragment.loadingSheet?.showResponse("Berhasil", message, "success", null)
                return Unit
            }
            // Non-success hands the raw error body text to showValidationErrors; a null error body
            // becomes the text null.
            AccountQuestionFragment.showValidationErrors(fragment, response.errorBody()?.string().toString())
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/question", e))
        }
        return Unit
    }

    /**
     * Posts one setting through a SettingService built for the account's base URL and the given
     * token. The body carries id, key, value and a fixed General tag. execute() is a blocking
     * Retrofit call on whatever thread runs invoke, and its Response becomes the task's result.
     * This flow neither switches to Dispatchers.IO nor catches anything.
     */
    private fun runSettingUpdate(): Any? {
        val accountViewModel = owner as AccountViewModel
        val token = resumeLabel as String?
        val baseUrl = accountViewModel.baseUrl
        val service = ApiClient.createService(baseUrl, token, true, SettingService::class.java) as SettingService
        val body = JsonObject()
        // settingId comes from the id argument of the settings constructor; every other
        // constructor leaves it 0.
        body.addProperty("id", settingId)
        body.addProperty("key", secondArg as String?)
        body.addProperty("value", firstArg as String?)
        body.addProperty("tag", "General")
        return service.updateSetting(body).execute()
    }
}

/** The PIN screen's mode ("reset", "confirm", or setting a new PIN) is the token SignSharedViewModel holds. */
private class SignPinArgs(val mode: String?)

/**
 * runPinVerification compares this mode against reset and confirm; anything else takes the new-PIN
 * path.
 */
private val SignPinFragment.args: SignPinArgs
    get() = SignPinArgs(getViewModel().token)

/** The PIN chosen by the user is kept on the client as pinSet. */
private var id.lanmerio.whitelabel.model.UserClient.pin: String?
    get() = pinSet
    set(value) {
        // Writing pin stores into pinSet, so the PIN recorded in runPinVerification is read back
        // through pinSet.
        pinSet = value
    }
