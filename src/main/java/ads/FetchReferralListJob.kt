/*
 * Loads the three referral lists (downline, commissions, withdrawals) from the server into
 * DownlineViewModel. FetchReferralListJob picks one loader by kind. Each loader launches in
 * viewModelScope, raises its loading flag, fetches on Dispatchers.IO with the account's
 * authorization, and parses a usable data object with Gson into the matching setter. Each loader
 * lowers its flag on every exit path, and on an exception passes an error report built from its
 * request tag to accountViewModel.setResponse.
 */
package ads

import app.account.AccountViewModel
import androidx.lifecycle.viewModelScope
/* Left out: the shrunk import of the error-report helper; errorReport (app/util/ErrorReports.kt) below is its replacement.
import com.bumptech.glide.e_2
*/
import app.util.errorReport
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ListDownline
import id.lanmerio.whitelabel.modelnetwork.ListDownlineKomisi
import id.lanmerio.whitelabel.modelnetwork.ListDownlinePenarikan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The job DownlineViewModel launches for a list: kind 0 the downline, 1 the commissions, 2 the
 * withdrawals, each fetched by the function of the same list below.
 */
class FetchReferralListJob(
    private val viewModel: DownlineViewModel,
    private val accountViewModel: AccountViewModel,
    completion: Continuation<*>?,
    private val kind: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Any kind other than 0 or 1 falls to the withdrawal list, so kind 7 also fetches withdrawals;
     * the loaders launch their own coroutines, so this returns Unit at once without waiting for
     * the request.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        when (kind) {
            0 -> viewModel.fetchDownline(accountViewModel)
            1 -> viewModel.fetchKomisi(accountViewModel)
            else -> viewModel.fetchWithdrawal(accountViewModel)
        }
        return Unit
    }
}

fun DownlineViewModel.fetchDownline(
    accountViewModel: AccountViewModel
) = viewModelScope.launch {
    try {
        // Raised before the first suspension so observers see loading while the request runs; each
        // branch below lowers it again.
        loadingDownline.value = true
        val authorization = accountViewModel.authorization()
        // The request runs off the main thread, and the result comes back to viewModelScope's
        // dispatcher before the state writes that follow.
        val res: Response<JsonObject> = withContext(Dispatchers.IO) {
            networkHali<JsonObject>(
                serverUrl + "/api/referral/downline",
                authorization,
                "GET:/referral/downline"
            )
        }
        val body = res.body()
        // Only an object under data is parsed: a null body, a missing data or a data array skips
        // the update and keeps the current list, and the status field is not read here.
        if (body?.get("data")?.isJsonObject == true) {
            val list = Gson().fromJson(
                body["data"].toString(),
                ListDownline::class.java
            )
            setDownlines(list.data)
            // A non-null next_page_url means more pages can be loaded
            if (body.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                // Only ever set to true here, so a last page leaves an earlier true in place.
                downlineHasNext.value = true
            }
        }
        loadingDownline.value = false
    } catch (e: Exception) {
        loadingDownline.value = false
        accountViewModel.setResponse(errorReport("GET:/referral/downline", e))
    }
}

fun DownlineViewModel.fetchKomisi(
    accountViewModel: AccountViewModel
) = viewModelScope.launch {
    try {
        loadingKomisi.value = true
        val authorization = accountViewModel.authorization()
        val res: Response<JsonObject> = withContext(Dispatchers.IO) {
            networkHali<JsonObject>(
                serverUrl + "/api/referral/komisi",
                authorization,
                "GET:/referral/komisi"
            )
        }
        val body = res.body()
        // With a status that is not true, a null body or a non-object data ends the job; a false
        // status with an object data is still parsed. A true status skips both checks, so parsing
        // relies on data being present, and any failure there lands in the catch below.
        if (body?.get("status")?.asBoolean != true) {
            if (body == null) {
                loadingKomisi.value = false
                // The flag must be lowered before returning, because the reset after parsing is
                // skipped.
                return@launch
            }
            if (body.get("data")?.isJsonObject != true) {
                loadingKomisi.value = false
                return@launch
            }
        }
        val list = Gson().fromJson(
            body!!["data"].toString(),
            ListDownlineKomisi::class.java
        )
        setKomisi(list.data)
        if (body.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
            komisiHasNext.value = true
        }
        loadingKomisi.value = false
    } catch (e: Exception) {
        loadingKomisi.value = false
        accountViewModel.setResponse(errorReport("GET:/referral/komisi", e))
    }
}

fun DownlineViewModel.fetchWithdrawal(
    accountViewModel: AccountViewModel
) = viewModelScope.launch {
    try {
        loadingWithdrawal.value = true
        val authorization = accountViewModel.authorization()
        val res: Response<JsonObject> = withContext(Dispatchers.IO) {
            networkHali<JsonObject>(
                serverUrl + "/api/referral/withdrawal",
                authorization,
                "GET:/referral/withdrawal"
            )
        }
        val body = res.body()
        // Same rule as the commission fetch: only a not-true status with a null body or non-object
        // data stops here.
        if (body?.get("status")?.asBoolean != true) {
            if (body == null) {
                loadingWithdrawal.value = false
                return@launch
            }
            if (body.get("data")?.isJsonObject != true) {
                loadingWithdrawal.value = false
                return@launch
            }
        }
        val list = Gson().fromJson(
            body!!["data"].toString(),
            ListDownlinePenarikan::class.java
        )
        setWithdrawals(list.data)
        if (body.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
            withdrawalHasNext.value = true
        }
        loadingWithdrawal.value = false
    } catch (e: Exception) {
        loadingWithdrawal.value = false
        accountViewModel.setResponse(errorReport("GET:/referral/withdrawal", e))
    }
}
