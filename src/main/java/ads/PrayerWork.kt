/*
 * Holds the suspend bodies of PrayerWorkTask and ActionSuspendLambda. Each switches on the task's
 * kind, casts the untyped arguments to what that kind expects, runs one request on the IO
 * dispatcher and writes the outcome to a loading sheet, a view model's LiveData or the navigation.
 * The helpers message and report turn a response into the text and outcome a sheet shows. Most
 * branches catch request failures and show or post them instead of rethrowing, and both functions
 * return Unit.
 */
package ads

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.click.DismissListener
import app.ui.click.PinSetSubmit
import app.ui.click.VerifyMethodSubmit
import config.ApiSettings
import id.lanmerio.astipayagen.R
import app.account.AccountViewModel
import app.account2.StatusBottomSheet
import app.auth.challenge.GoogleAuthViewModel
import app.auth.challenge.JadwalViewModel
import app.ui.bind.ReportSubmitJob
import core.NavigationEvent
import id.lanmerio.whitelabel.view.helper.ReportFragment
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment
import app.util.errorReport
import api.AccountApi
import api.TransactionApi
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.data.entities.CityItem
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit
import app.payment.PaymentHelper
import id.lanmerio.whitelabel.data.entities.ResponsePrayerSchedule
import id.lanmerio.whitelabel.modelnetwork.Pascabayar
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import app.purchase.PrabayarPaymentCoroutine
import app.purchase.PaymentRequestCoroutine
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/** Body of [PrayerWorkTask]; the kind picks the request, see the class comment there. */
@Suppress("UNCHECKED_CAST")
suspend fun PrayerWorkTask.runWork(): Any? {
    // A kind missing from this list, 18 among them, falls to the deposit-detail branch at the end,
    // so its target must be a DepositDetailFragment.
    when (kind) {
        0 -> {
            val fragment = target as DownlineWithdrawFragment
            val sheet = fragment.loadingSheet
            // The withdrawal body carries nominal and pin as given, with a null value becoming a
            // JSON null. ApiRequestCoroutine kind 0 is driven directly through invokeSuspend
            // inside report, so it runs on the IO dispatcher and its outcome lands on the
            // withdrawal screen's loading sheet.
            report(sheet) {
                val body = JsonObject()
                body.addProperty("nominal", first as String?)
                body.addProperty("pin", second as String?)
                ApiRequestCoroutine(fragment, fragment.authViewModel.authorization(), body, null, 0)
                    .invokeSuspend(Unit) as Response<JsonObject>
            }
        }
        1 -> {
            val fragment = target as PurchasePrabayarPostpaidFragment
            // This kind sends no request of its own here; the fragment's payment method gets the
            // raw arguments, and first must be a non-null String for its cast.
            fragment.purchasePrabayarPayment(first as String, second as TextInputEditText?, third as String?, fourth as Product?)
        }
        2 -> {
            // The token saved in the "account" preferences is put back on the view model and the
            // account is fetched again; without a saved token, or when the fetch is refused, the
            // user counts as logged out.
            val viewModel = target as AccountViewModel
            val preferences = (first as Context).getSharedPreferences("account", Context.MODE_PRIVATE)
            val token = preferences.getString("token", null)
            if (token.isNullOrEmpty()) {
                viewModel.setLoggedIn(false)
            } else {
                viewModel.token = token
                // When no session is stored, the view model keeps the sessionId it already has.
                viewModel.sessionId = preferences.getString("session", viewModel.sessionId)
                try {
                    // The token and session are set before the fetch, which builds its service
                    // from this same view model through accountApi.
                    val response = withContext(Dispatchers.IO) { ApiClient.execute(accountApi(viewModel).getCustomer()) }
                    val data = response.body()?.get("data")
                    // Logging in needs all three: an HTTP success, a data field, and a data value
                    // that is not JSON null; the data is kept as text and applied before the
                    // logged-in flag changes.
                    if (response.isSuccessful && data != null && !data.isJsonNull) {
                        viewModel.accountJson = data.toString()
                        viewModel.applyAccount()
                        viewModel.setLoggedIn(true)
                    } else {
                        viewModel.setLoggedIn(false)
                    }
                } catch (e: Exception) {
                    // A failed fetch leaves the logged-in flag as it was and reports the error
                    // under the route label instead.
                    viewModel.setResponse(errorReport("GET:/customer", e))
                }
            }
            // The loading flag clears on every path, including the missing-token case and a caught
            // failure.
            viewModel.setLoading(false)
        }
        3 -> {
            // The sound picked in the alarm's sound sheet (ActionClickListener2 kind 9, on the IO
            // dispatcher) for the alarm the sheet was opened on: "Bisukan" (mute) switches the
            // alarm off, any other sound on. The alarm is stored, then it and the stored alarms are
            // posted (ApiRequestCoroutine kind 12), which sets or cancels its sound alarm.
            val viewModel = target as JadwalViewModel
            val alarm = viewModel.selectedAlarm
            // Without a selected alarm the pick is dropped, and nothing is stored or posted.
            if (alarm != null) {
                alarm.sound = first as String
                alarm.is_active = first != "Bisukan"
                // The update comes first so that the stored alarms read on the next line already
                // hold the new sound.
                viewModel.alarmDao.update(alarm)
                ApiRequestCoroutine(viewModel, alarm, viewModel.alarmDao.getAlarms(), null, 12).invokeSuspend(Unit)
            }
        }
        4 -> {
            val fragment = target as PurchasePascabayarFragment
            val sheet = fragment.dataStore
            try {
                // The bill check runs ApiRequestCoroutine kind 7 with first as a String and second
                // as the Pascabayar bill.
                val response = withContext(Dispatchers.IO) {
                    ApiRequestCoroutine(fragment, first as String, second as Pascabayar?, null, 7)
                        .invokeSuspend(Unit) as Response<JsonObject>
                }
                val body = response.body()
                // Only an HTTP success with a body status of true counts: the sheet held in
                // dataStore closes and the whole body goes to showInquiryResult as JSON text. Any
                // other answer keeps the sheet open with the server's message.
                if (response.isSuccessful && body?.get("status")?.asBoolean == true) {
                    sheet?.dismiss()
                    PurchasePascabayarFragment.showInquiryResult(fragment, body.toString())
                } else {
                    sheet?.showResponse("Gagal", message(response), "error", null)
                }
            } catch (e: Exception) {
                sheet?.showResponse("Gagal", e.message ?: "Error", "error", null)
            }
        }
        6 -> {
            // The schedule of a picked city: posted to jadwalState, whose observer stores it as the
            // alarms (edit mode on, so the alarms of an earlier city are replaced).
            val viewModel = target as JadwalViewModel
            // loadingState goes true before the request and false after it, whether the request
            // succeeds, is refused or throws.
            viewModel.loadingState.postValue(true)
            try {
                val response = withContext(Dispatchers.IO) {
                    ApiRequestCoroutine(viewModel, first as CityItem, second as String, null)
                        .invokeSuspend(Unit) as Response<ResponseBody>
                }
                // The raw body is read as text once and parsed with Gson into
                // ResponsePrayerSchedule; a refusal and a thrown failure both post the same failed
                // status.
                val text = response.body()?.string()
                if (response.isSuccessful && text != null) {
                    // editMode is set before the schedule is posted, so the observer already sees
                    // it when the new value arrives.
                    viewModel.editMode = true
                    viewModel.mutableJadwal.postValue(Gson().fromJson(text, ResponsePrayerSchedule::class.java))
                    viewModel.status.postValue("getJadwalSholatSuccess")
                } else {
                    viewModel.status.postValue("getJadwalSholatFailed")
                }
            } catch (e: Exception) {
                viewModel.status.postValue("getJadwalSholatFailed")
            }
            viewModel.loadingState.postValue(false)
        }
        15 -> {
            // The PIN page opened after the code check (the activity's page is the verify-method
            // one) changes the PIN (PinSetSubmit 0); opened from its own row it asks for the
            // transaction PIN (PinSetSubmit 1). Closing the success sheet closes the page.
            val fragment = target as AccountPinSetFragment
            val change = fragment.getViewModel().pendingCode == R.id.action_blankFragment_to_accountVerifyMethodFragment
            // ApiSettings.apiKey takes the account's current authorization before the PIN request
            // runs.
            ApiSettings.apiKey = fragment.authViewModel.authorization()
            // second carries the PIN passed to PinSetSubmit, whose kind, 0 or 1, follows the
            // change flag.
            if (report(fragment.alertDialog) {
                    PinSetSubmit(fragment, second as String?, null, if (change) 0 else 1).invokeSuspend(Unit) as Response<JsonObject>
                }) {
                // The close listener is attached only after a success, so dismissing a failure
                // sheet leaves the page open for another try.
                fragment.alertDialog?.dialog?.setOnDismissListener(DismissListener(fragment, 1))
            }
        }
        16 -> {
            // The code typed in the six boxes is checked (VerifyMethodSubmit 0); a valid code opens
            // the PIN page, where the new PIN is set.
            val fragment = target as AccountVerifyMethodFragment
            // As in kind 15, apiKey is refreshed from the account before the code in second is
            // checked.
            ApiSettings.apiKey = fragment.authViewModel.authorization()
            try {
                val response = withContext(Dispatchers.IO) {
                    VerifyMethodSubmit(fragment, second as String?, null, 0).invokeSuspend(Unit) as Response<JsonObject>
                }
                if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
                    // The loading sheet is dismissed before moving to the PIN page; a refused code
                    // leaves the user on this page with the message.
                    fragment.loadingSheet?.dismiss()
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_blankFragment_to_accountPinSetFragment)
                } else {
                    fragment.loadingSheet?.showResponse("Gagal", message(response), "error", null)
                }
            } catch (e: Exception) {
                fragment.loadingSheet?.showResponse("Gagal", e.message ?: "Error", "error", null)
            }
        }
        17 -> {
            // The code goes out by the method tapped; once sent, the six code boxes show, as on the
            // sign-up verification page. A refusal shows on the loading sheet.
            val fragment = target as AccountVerifyMethodFragment
            try {
                val body = JsonObject()
                // The sender id is sent as text, and a method without an id sends a JSON null.
                body.addProperty("sender_id", (second as VerifyMethod).id?.toString())
                val response = withContext(Dispatchers.IO) { ApiClient.execute(accountApi(fragment.authViewModel).requestPinCode(body)) }
                // The loader hides on any answer, refused or not, but stays visible when the
                // request throws.
                fragment.loader?.visibility = View.GONE
                if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
                    fragment.signConfirm?.visibility = View.VISIBLE
                    fragment.titleTextView?.text = fragment.getString(R.string.sign_confirm_page)
                    fragment.messageTextView?.text = fragment.getString(R.string.sign_confirm_desc)
                    fragment.editTextNumber1?.requestFocus()
                } else {
                    fragment.loadingSheet?.showResponse("Gagal", message(response), "error", null)
                    // Unlike the other branches, this one shows the loading sheet itself after
                    // giving it the message.
                    fragment.loadingSheet?.show(fragment.requireActivity().supportFragmentManager, "sheet_loading")
                }
            } catch (e: Exception) {
                // A thrown failure goes to the auth view model under the request-code route label,
                // not to the sheet.
                fragment.authViewModel.setResponse(errorReport("POST:/customer/pin/request-code", e))
            }
        }
        19 -> {
            // Password change confirmed in AccountPasswordFragment (actions.ConfirmAction).
            val fragment = target as AccountPasswordFragment
            report(fragment.alertDialog) {
                // PrabayarPaymentCoroutine kind 3 takes the old, new and repeated password from
                // first, second and third, with the account's authorization; report shows its
                // outcome on the fragment's alert sheet.
                PrabayarPaymentCoroutine(fragment, fragment.authViewModel.authorization(), first as String?, second as String?, third as String?, null, 3)
                    .invokeSuspend(Unit) as Response<JsonObject>
            }
        }
        else -> {
            // The deposit's detail fills the screen (depositResult); only a failure stays on the sheet.
            val fragment = target as DepositDetailFragment
            try {
                val account = fragment.authViewModel
                // The deposit is fetched with first as its numeric id and second as its type
                // string, using the account's base URL and authorization.
                val response = withContext(Dispatchers.IO) {
                    ApiClient.execute(
                        ApiClient.createService(account.baseUrl, account.authorization(), true, TransactionApi::class.java)
                            .getDepositById(first as Number, second as String)
                    )
                }
                if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
                    // The data field is mapped into DataHistoryDeposit and then converted by
                    // PaymentHelper into the value posted to depositResult; the sheet closes
                    // before the post.
                    val deposit = Gson().fromJson(response.body()?.get("data"), DataHistoryDeposit::class.java)
                    fragment.loadingSheet?.dismiss()
                    fragment.getViewModel().depositResult.postValue(PaymentHelper.toDepositResponse(deposit))
                } else {
                    fragment.loadingSheet?.showResponse("Gagal", message(response), "error", null)
                }
            } catch (e: Exception) {
                fragment.loadingSheet?.showResponse("Gagal", e.message ?: "Error", "error", null)
            }
        }
    }
    return Unit
}

/** Body of [ActionSuspendLambda]; the kind picks the request, see the class comment there. */
@Suppress("UNCHECKED_CAST")
suspend fun ActionSuspendLambda.runAction(): Any? {
    when (kind) {
        2 -> {
            // The typed report goes out through the report request block; the outcome is shown on
            // the screen's loading sheet, and field errors under their fields on the form (third,
            // its root view) through ReportFragment.showErrors.
            val fragment = second as ReportFragment
            // A missing field reads as empty text rather than null.
            val text = (first as TextInputEditText?)?.text?.toString() ?: ""
            val sheet = fragment.loadingSheet
            try {
                val response = withContext(Dispatchers.IO) {
                    ReportSubmitJob(fragment, text, null, 1).invokeSuspend(Unit) as Response<JsonObject>
                }
                // The error body is read into a string once here, because reading a ResponseBody
                // consumes it; both failure branches reuse this copy.
                val error = response.errorBody()?.string()
                if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
                    // An earlier send's field errors go: this one has been taken.
                    (third as View).findViewById<View>(R.id.category_validation).visibility = View.GONE
                    (third as View).findViewById<View>(R.id.input_validation).visibility = View.GONE
                    sheet?.showResponse("Berhasil", message(response), "success", null)
                } else if (error != null && JSONObject(error).has("errors")) {
                    ReportFragment.showErrors(fragment, third as View, error)
                } else {
                    // The message comes from the body when it is present and not JSON null,
                    // otherwise from the error body's message, and otherwise the sheet shows only
                    // the title.
                    val shown = response.body()?.get("message")?.takeIf { !it.isJsonNull }?.asString
                        ?: error?.let { JSONObject(it).optString("message", "") }
                    sheet?.showResponse("Gagal", shown ?: "", "error", null)
                }
            } catch (e: Exception) {
                sheet?.showResponse("Gagal", e.message ?: "Error", "error", null)
            }
        }
        5 -> {
            // The member check (PaymentRequestCoroutine kind 4, api/transfer/check) names the
            // receiver; then the confirmation sheet asks for the PIN, whose submit goes through
            // the sheet's ContextListener 18 to sendTransferSesama.
            val fragment = first as TransferSesamaFragment
            val phone = second as String?
            val nominal = third as String?
            try {
                // PaymentRequestCoroutine kind 4 gets the nominal before the phone, which is the
                // reverse of this block's own argument order.
                val response = withContext(Dispatchers.IO) {
                    PaymentRequestCoroutine(fragment, fragment.authViewModel.authorization(), nominal, phone, null, 4)
                        .invokeSuspend(Unit) as Response<JsonObject>
                }
                val data = response.body()?.get("data")
                // The check must return a status of true with an object in data; otherwise the
                // loading sheet shows the message, and the return ends runAction without showing
                // the confirmation.
                if (response.body()?.get("status")?.asBoolean != true || data == null || !data.isJsonObject) {
                    fragment.loadingSheet?.showResponse("Gagal", message(response), "error", null)
                    return Unit
                }
                fragment.loadingSheet?.dismiss()
                val name = data.asJsonObject.get("name")?.asString ?: ""
                // A missing name shows as empty and a missing fee as 0, before both amounts are
                // normalized and formatted as rupiah.
                val fee = data.asJsonObject.get("fee")?.asString ?: "0"
                val sheet = fragment.progressSheet
                // The confirmation sheet is filled and shown only when it is not already added, so
                // a second check while it is open does not show it twice.
                if (sheet != null && !sheet.isAdded) {
                    val details = arrayListOf(
                        Detail("Nama", name, value_bold = true),
                        Detail("No. HP", phone ?: "", value_bold = true),
                        Detail("Nominal Transfer", PaymentHelper.formatRupiah(PaymentHelper.normalizeAmount(nominal).toLong(), true), value_bold = true),
                        Detail("Biaya Admin", PaymentHelper.formatRupiah(PaymentHelper.normalizeAmount(fee).toLong(), true), value_bold = true)
                    )
                    sheet.showTransferConfirm(details, nominal, phone, name)
                    sheet.show(fragment.requireActivity().supportFragmentManager, "sheet_transfer_confirmation")
                }
            } catch (e: Exception) {
                fragment.loadingSheet?.showResponse("Gagal", e.message ?: "Error", "error", null)
            }
        }
        else -> {
            // The register check refuses a number that already has an account (422 without field
            // errors): that number goes on to the password screen. A free number, or any other
            // answer, shows the server's message in the loading sheet, which stays open for it (the
            // loading flag is cleared on the other outcomes).
            val viewModel = first as GoogleAuthViewModel
            val account = second as AccountViewModel
            try {
                val body = JsonObject()
                body.addProperty("phone_number", third as String?)
                val response = withContext(Dispatchers.IO) { ApiClient.execute(accountApi(account).checkRegister(body)) }
                // A failed answer's body is parsed as JSON and an absent one as an empty object,
                // so a 422 with no body counts as having no errors and goes to the password
                // screen.
                val error = if (response.isSuccessful) null else JSONObject(response.errorBody()?.string() ?: "{}")
                // A 422 without an errors key is the only answer that leads on; an HTTP success
                // has no parsed error, so it also takes the message branch.
                if (response.code() == 422 && error?.has("errors") == false) {
                    viewModel.mutableData.postValue(NavigationEvent("signPass", null))
                } else {
                    // On a failure this is the error body's message; on a success, where error is
                    // null, it is the body's message through message(response).
                    viewModel.mutableError.postValue(error?.optString("message") ?: message(response))
                    return Unit
                }
            } catch (e: Exception) {
                // A thrown failure is reported on the account view model under the register-check
                // route.
                account.setResponse(errorReport("POST:/auth/register-check", e))
            }
            viewModel.mutableLoading.postValue(false)
        }
    }
    return Unit
}

/**
 * Each call builds a new AccountApi service from the view model's current base URL and
 * authorization.
 */
private fun accountApi(account: AccountViewModel): AccountApi =
    ApiClient.createService(account.baseUrl, account.authorization(), true, AccountApi::class.java)

/** The server's message: from the body, else from the error body, else empty. */
private fun message(response: Response<JsonObject>): String {
    // A message that is JSON null is skipped in favour of the error body.
    response.body()?.get("message")?.let { if (!it.isJsonNull) return it.asString }
    return try {
        // A missing error body, or one that is not JSON, gives an empty message rather than an
        // exception.
        JSONObject(response.errorBody()?.string() ?: "").optString("message", "")
    } catch (e: Exception) {
        ""
    }
}

/**
 * Runs [request] on the IO dispatcher and shows the outcome on the screen's loading [sheet]:
 * "Berhasil" when the body's status is true, "Gagal" with the server's message otherwise; true
 * on success.
 */
private suspend fun report(sheet: StatusBottomSheet?, request: () -> Response<JsonObject>): Boolean {
    try {
        // The request runs on the IO dispatcher, and the sheet is updated after withContext
        // returns to the caller's dispatcher.
        val response = withContext(Dispatchers.IO) { request() }
        // Both an HTTP success and a status of true are needed; with a null sheet nothing is
        // shown, but the result is still returned.
        if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
            sheet?.showResponse("Berhasil", message(response), "success", null)
            return true
        } else {
            sheet?.showResponse("Gagal", message(response), "error", null)
        }
    } catch (e: Exception) {
        sheet?.showResponse("Gagal", e.message ?: "Error", "error", null)
    }
    return false
}
