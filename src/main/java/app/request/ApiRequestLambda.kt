/*
 * Runs one of several screen requests as a suspend block, chosen by the integer selector given at
 * construction. Selector 0 forwards its input to a flow collector. Each other selector casts owner
 * and argument to the types its branch expects and calls the matching private method. Most
 * branches get an authorization, run a blocking Retrofit call inside withContext(Dispatchers.IO),
 * then, back on the caller's context, read a JsonObject body whose boolean "status" or HTTP code
 * picks between a success path and an error dialog. Caught exceptions go to the owning view
 * model's setResponse, except in the camera branch, which shows its own error.
 */
package app.request

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import network.ApiClient
import app.account.AccountViewModel
import app.contact.ContactViewModel
import app.deposit.DepositViewModel
import app.service.ApiService
import app.payment.PaymentHelper
import app.util.ImageUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.astipayagen.R
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseBank
import id.lanmerio.whitelabel.modelnetwork.ResponseContact
import id.lanmerio.whitelabel.view.account.AccountActivity
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment
import id.lanmerio.whitelabel.view.account.AccountOutletFragment
import id.lanmerio.whitelabel.view.account.AccountPinFragment
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import id.lanmerio.whitelabel.view.account.CameraActivity
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine blocks of several screens, the one to run is chosen by [selector].
 */
class ApiRequestLambda(
    private val owner: Any?,
    private val argument: Any?,
    private val selector: Int,
) {
    /**
     * Page number that the selector 7 branch sends. It stays 0 unless the page constructor sets
     * it.
     */
    private var page = 0

    /**
     * Builds the page loader: the view model becomes owner, the authorization becomes argument and
     * the selector is 7, so invoke routes to loadPage with this page.
     */
    constructor(page: Int, viewModel: AccountViewModel, authorization: String) : this(viewModel, authorization, 7) {
        this.page = page
    }

    /**
     * Wraps a collector under selector 0, so each invoke emits its input to that collector and
     * returns Unit.
     */
    constructor(collector: FlowCollector<Any?>) : this(null, collector, 0)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(input: Any?): Any? {
        // The casts are not checked against the selector. Owner and argument must already have the
        // types the chosen branch expects, or a ClassCastException is thrown here, outside every
        // branch's try block.
        return when (selector) {
            // This is the only branch that uses invoke's input; every other branch ignores it.
            0 -> {
                (argument as FlowCollector<Any?>).emit(input)
                Unit
            }
            1 -> deleteAccount(owner as AccountDeleteFragment, argument as TextInputEditText)
            2 -> updateOutlet(owner as AccountOutletFragment, argument as String)
            3 -> savePin(owner as AccountPinFragment, argument as String)
            4 -> loadUpgradeSetting(owner as AccountUpgradeFragment, argument as View)
            5 -> saveCapturedPhoto(owner as CameraActivity, argument as File)
            6 -> submitDataDiri(owner as VerifyRequestFragment, argument as okhttp3.MultipartBody)
            // This branch has no catch of its own and returns the Retrofit response as invoke's
            // result, while the other branches return Unit.
            7 -> loadPage(owner as AccountViewModel, argument as String)
            8 -> loadContacts(owner as ContactViewModel, argument as AccountViewModel)
            9 -> submitDeposit(owner as DepositFeatureFragment, argument as String)
            else -> loadPaymentBanks(owner as AccountViewModel, argument as DepositViewModel)
        }
    }

    /**
     * Sends the typed password to the delete-account call. A body with status true shows the
     * server message, or a default text, and closes the whole task stack three seconds later.
     * Anything else shows an error dialog.
     */
    private suspend fun deleteAccount(fragment: AccountDeleteFragment, passwordInput: TextInputEditText) {
        try {
            val authorization = fragment.authViewModel.authorization()
            // The field is read before the switch to IO, so the view is not touched from the IO
            // dispatcher.
            val password = passwordInput.text.toString()
            val response = withContext(Dispatchers.IO) {
                ApiClient.create(fragment.authViewModel.baseUrl, authorization, true, ApiService::class.java)
                    .deleteAccount(password).execute()
            }
            val body = response.body()
            if (body != null && body.get("status")?.asBoolean == true) {
                val message = body.get("message")?.asString ?: "Berhasil menghapus akun"
                fragment.sessionManager?.showResponse("Berhasil", message, "success", null)
                // The activity is captured now, so the delayed callback does not call
                // requireActivity after the fragment may have been detached, when it would throw.
                val activity = fragment.requireActivity()
                Handler(Looper.getMainLooper()).postDelayed({ activity.finishAffinity() }, 3000L)
                return
            }
            // Starts from the body's message even when status is false. A non-2xx response
            // replaces it with the error body's message only when that parses, so a 2xx with
            // status false keeps the body's own text.
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                error?.message?.let { message = it }
            }
            fragment.sessionManager?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            // The dialog is dismissed before the error is reported, so it does not stay open
            // behind the report.
            fragment.sessionManager?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/auth/delete", e))
        }
    }

    /**
     * Posts the outlet form data through ApiRequestCoroutine with 15 on the IO dispatcher. On
     * status true it refreshes the menu intent, updates brand_image in the cached account JSON and
     * shows success. Otherwise it builds an error text from the error body.
     */
    private suspend fun updateOutlet(fragment: AccountOutletFragment, data: String) {
        try {
            val authorization = fragment.authViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                ads.ApiRequestCoroutine(fragment, authorization, data, null, 15)
                    .invokeSuspend(Unit) as retrofit2.Response<JsonObject>
            }
            val body = response.body()
            if (body != null && body.get("status")?.asBoolean == true) {
                (fragment.viewModelLazy.value as app.ui.click.AccountFormViewModel).prepareMenuIntent()
                val message = body.get("message")?.asString ?: ""
                // The cache is rewritten only when account JSON exists. A parse or write failure
                // is logged and does not stop the success dialog.
                if (fragment.authViewModel.accountJson != null) {
                    // Keep the cached user data in line with the new brand image
                    try {
                        val cached = Gson().fromJson(fragment.authViewModel.accountJson, JsonObject::class.java)
                        // A removed image clears brand_image. Otherwise the server's brand_image
                        // is copied only when the response data has that key, and the old cached
                        // value stays when it does not.
                        if (fragment.isImageEmpty) {
                            cached.addProperty("brand_image", "")
                        } else {
                            val responseData = body.get("data")?.asJsonObject
                            if (responseData != null && responseData.has("brand_image")) {
                                cached.addProperty("brand_image", responseData.get("brand_image").asString)
                            }
                        }
                        fragment.authViewModel.accountJson = Gson().toJson(cached)
                    } catch (e: Exception) {
                        Log.e("AccountOutletFragment", "Error updating local cache", e)
                    }
                }
                // The flag is reset after each success, so the next submit clears the image only
                // if the fragment sets the flag again.
                fragment.isImageEmpty = false
                fragment.sessionManager?.showResponse("Berhasil", message, "success", null)
                return
            }
            // Reading the error body can throw. A null here falls through to the empty-text branch
            // below.
            val errorBody: String? = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                Log.e("AccountOutletFragment", "Error reading error body", e)
                null
            }
            // Field errors take priority over the top-level message. For example, errors
            // {"name":["required"],"phone":"bad"} gives "required\nbad". A body that is not valid
            // JSON is shown as its raw text.
            var errorText: String = if (errorBody != null && !errorBody.isBlank()) {
                try {
                    val json = Gson().fromJson(errorBody, JsonObject::class.java)
                    val message = json.get("message")?.asString ?: ""
                    val errors = if (json.has("errors")) json.getAsJsonObject("errors") else null
                    if (errors != null && errors.size() > 0) {
                        val messages = ArrayList<String>()
                        // An array value adds each of its elements and any other value adds its
                        // string form, in the object's entry order.
                        for ((_, value) in errors.entrySet()) {
                            if (value.isJsonArray) {
                                for (item in value.asJsonArray) {
                                    messages.add(item.asString)
                                }
                                continue
                            }
                            messages.add(value.asString)
                        }
                        messages.joinToString("\n")
                    } else {
                        message
                    }
                } catch (e: Exception) {
                    Log.e("AccountOutletFragment", "Error parsing error body", e)
                    errorBody
                }
            } else {
                ""
            }
            // This covers a 2xx response with status false, which has no error body, so the body's
            // own message is used instead.
            if (errorText.isEmpty() && body != null) {
                errorText = body.get("message")?.asString ?: ""
            }
            fragment.sessionManager?.showResponse("Gagal", errorText, "error", null)
        } catch (e: Exception) {
            fragment.sessionManager?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/update-data-outlet", e))
        }
    }

    /**
     * Success here means the HTTP status, not a status field. Any 2xx shows the body message and
     * pops this fragment from the back stack once the dialog is dismissed.
     */
    private suspend fun savePin(fragment: AccountPinFragment, pin: String) {
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.create(fragment.authViewModel.baseUrl, fragment.authViewModel.authorization(), true, ApiService::class.java)
                    .savePin(pin).execute()
            }
            val body = response.body()
            if (response.isSuccessful) {
                (fragment.viewModel6.value as app.ui.click.AccountFormViewModel).prepareMenuIntent()
                val message = body?.get("message")?.asString ?: ""
                fragment.alertDialog?.showResponse("Berhasil", message, "success", null)
                // The listener is attached after showResponse. If the dialog is null at this
                // point, the screen stays open after the message.
                fragment.alertDialog?.dialog?.setOnDismissListener {
                    fragment.parentFragmentManager.popBackStack()
                }
                return
            }
            val errorBody = response.errorBody()?.string()
            // Uses the body message first, otherwise the error body text.
            val message = body?.get("message")?.asString ?: errorBody.toString()
            fragment.alertDialog?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            fragment.alertDialog?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/pin", e))
        }
    }

    /**
     * Fetches the settings and writes three rupiah amounts into the upgrade screen: the downline
     * referral commission, the referral upgrade commission and the upgrade price. The price also
     * labels the submit button, and the button's clicks are then routed to WhitelabelClickListener
     * with 1.
     */
    private suspend fun loadUpgradeSetting(fragment: AccountUpgradeFragment, view: View) {
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.create(fragment.authViewModel.baseUrl, fragment.authViewModel.authorization(), true, ApiService::class.java)
                    .getSetting().execute()
            }
            val body = response.body()
            if (body != null && body.get("status")?.asBoolean == true) {
                val data = body.get("data")?.asJsonObject
                if (data != null) {
                    // These values are read without null checks. A missing key makes asLong throw,
                    // and the catch then dismisses the loading sheet and reports the error.
                    val referralCommission = data.get("komisi_transaction_referral_premium")
                    val upgradeCommission = data.get("komisi_upgrade_premium_from_referral")
                    val upgradePrice = data.get("biaya_upgrade_premium")
                    val downlineText = "Bonus Referral " + PaymentHelper.formatRupiah(referralCommission.asLong, true)
                    val bonusText = "Bonus Referral " + PaymentHelper.formatRupiah(upgradeCommission.asLong, true)
                    val submitText = "Upgrade Seharga " + PaymentHelper.formatRupiah(upgradePrice.asLong, true)
                    view.findViewById<TextView>(R.id.txvKomisiDownline)?.text = downlineText
                    view.findViewById<TextView>(R.id.txvKomisiBonus)?.text = bonusText
                    view.findViewById<MaterialButton>(R.id.submit)?.text = submitText
                    view.findViewById<MaterialButton>(R.id.submit)?.setOnClickListener {
                        app.ui.click.WhitelabelClickListener(fragment, 1).onClick(it)
                    }
                }
                // The sheet is dismissed on status true even when data is absent, and in that case
                // the labels keep their previous text.
                fragment.loadingSheet?.dismiss()
                return
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                // Unlike deleteAccount, a non-2xx response whose error body yields no message sets
                // the text to empty, discarding the body's message.
                message = error?.message ?: ""
            }
            fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("GET:/setting", e))
        }
    }

    /**
     * Compresses the captured file on the IO dispatcher. It then returns the compressed file's URI
     * and the activity's photoType to the caller as RESULT_OK extras "location" and "filename",
     * and finishes the activity.
     */
    private suspend fun saveCapturedPhoto(activity: CameraActivity, imageFile: File) {
        try {
            val file = withContext(Dispatchers.IO) {
                ImageUtils.compress(imageFile)
            }
            val uri = Uri.fromFile(file)
            val bundle = Bundle()
            bundle.putString("location", uri.toString())
            bundle.putString("filename", activity.photoType)
            val intent = Intent()
            intent.putExtras(bundle)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } catch (e: Exception) {
            // On failure the activity stays open and no result is set.
            activity.showError("Photo capture failed: " + e.message)
        }
    }

    /**
     * Uploads the multipart verification form. On status true it dismisses the sheet, refreshes
     * the menu intent and starts CoroutineTask 8. Any other outcome passes the error body text to
     * showErrorFromJson.
     */
    private suspend fun submitDataDiri(fragment: VerifyRequestFragment, requestBody: okhttp3.MultipartBody) {
        try {
            val authorization = fragment.authViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                ApiClient.create(fragment.authViewModel.baseUrl, authorization, true, ApiService::class.java)
                    .submitVerification(requestBody).execute()
            }
            // 413 is HTTP Payload Too Large. It is checked before the body, which is null for an
            // error response, and gives a specific file-size message.
            if (response.code() == 413) {
                fragment.alertSheet?.showResponse("Gagal", "Ukuran file terlalu besar. Harap kecilkan ukuran foto Anda.", "error", null)
                return
            }
            val body = response.body()
            if (body != null && body.get("status")?.asBoolean == true) {
                fragment.alertSheet?.dismiss()
                fragment.getViewModel().prepareMenuIntent()
                val activity = fragment.requireActivity() as AccountActivity
                // The task is launched in the activity's lifecycle scope, so it is tied to the
                // activity rather than to the scope running this request.
                activity.lifecycleScope.launch {
                    app.tasks.CoroutineTask(8, activity).run()
                }
                return
            }
            VerifyRequestFragment.showErrorFromJson(fragment, response.errorBody()?.string().toString())
        } catch (e: Exception) {
            fragment.alertSheet?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/verification/data-diri", e))
        }
    }

    // Runs the request on the caller's dispatcher and returns its response
    private fun loadPage(viewModel: AccountViewModel, authorization: String): Any? {
        // Uses the page field, so the page constructor must be used to load any page other than 0.
        return ApiClient.create(viewModel.baseUrl, authorization, true, ApiService::class.java)
            .loadPage(page).execute()
    }

    /** The contacts page the list's view model holds, filtered by the keyword typed in its search field. */
    private fun ApiService.getContacts() =
        (owner as ContactViewModel).let { getContacts(it.page ?: 1, it.keyword.ifEmpty { null }) }

    /**
     * Loads a contacts page into contactViewModel.contacts. It appends when the list already has
     * items and the new page is not empty, and replaces the list otherwise. The loaded flag is
     * true while the request runs.
     */
    private suspend fun loadContacts(contactViewModel: ContactViewModel, viewModel: AccountViewModel) {
        val loading = contactViewModel.loaded
        try {
            loading.value = true
            val authorization = viewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                ApiClient.create(viewModel.baseUrl, authorization, true, ApiService::class.java)
                    .getContacts().execute()
            }
            val body = response.body()
            if (body != null) {
                val data = body.get("data")
                if (data != null && data.isJsonObject) {
                    // The body is parsed a second time, from its JSON text into ResponseContact,
                    // to get the typed contacts and next_page_url.
                    val contactResponse = Gson().fromJson(
                        response.body()?.toString(),
                        ResponseContact::class.java
                    )
                    val contacts = contactResponse.data.data
                    val current = contactViewModel.contacts
                    // In the append case, a page of 10 contacts added to 10 existing ones gives
                    // 20. An empty existing list or an empty new page goes to the replace branch,
                    // so an empty page replaces the list with an empty one.
                    val existing = current.value as ArrayList<Any?>?
                    if (existing != null && existing.isNotEmpty() && contacts.isNotEmpty()) {
                        (current.value as ArrayList<Any?>?)?.addAll(contacts)
                        // Setting the same list again notifies observers, because the in-place
                        // addAll alone does not.
                        current.value = current.value
                    } else {
                        current.value = contacts as ArrayList
                    }
                    // loading is cleared here when the data is a JSON object; on a null body,
                    // other data or an exception it is cleared in the finally block.
                    loading.value = false
                    // The flag is only ever set to true here; a last page leaves it unchanged.
                    if (contactResponse.data.next_page_url != null) {
                        contactViewModel.hasNextPage.value = true
                    }
                }
            }
        } catch (e: Exception) {
            viewModel.setResponse(app.util.errorReport("GET:/api/cf/contacts", e))
        } finally {
            loading.value = false
        }
    }

    /**
     * Submits the deposit data through ApiRequestCoroutine with 19. On status true it stores the
     * response data and an intent in the deposit view model and marks the deposit submitted. It
     * then navigates to checkout when a non-blank checkout_url is present, and to the deposit
     * detail screen otherwise.
     */
    private suspend fun submitDeposit(fragment: DepositFeatureFragment, data: String) {
        try {
            val authorization = fragment.authViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                ads.ApiRequestCoroutine(fragment, authorization, data, null, 19)
                    .invokeSuspend(Unit) as retrofit2.Response<JsonObject>
            }
            val body = response.body()
            if (body != null && body.get("status")?.asBoolean == true) {
                fragment.loadingSheet?.dismiss()

                val depositViewModel = fragment.viewModel14.value as DepositViewModel
                // The string template stores the data element's JSON text, or "null" when the key
                // is missing.
                depositViewModel.depositData = "${body.get("data")}"

                try {
                    // The intent is stored on the view model for later use. It carries the
                    // historyFragment menu id and tab 2, and a failure while building it is
                    // ignored.
                    val intent = Intent()
                    intent.putExtra("menu", R.id.historyFragment)
                    intent.putExtra("tab", 2)
                    depositViewModel.intent = intent
                } catch (e: Exception) {
                }
                (fragment.viewModel14.value as DepositViewModel).isSubmitted = true

                // A missing or blank checkout_url sends the user to the detail screen instead.
                val checkoutUrl =
                    response.body()?.get("data")?.asJsonObject?.get("checkout_url")?.asString

                if (checkoutUrl != null && !checkoutUrl.isBlank()) {
                    val bundle = Bundle()
                    bundle.putString("checkoutUrl", checkoutUrl)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_depositListFragment_to_checkoutFragment, bundle, null)
                    return
                }
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_depositListFragment_to_depositDetailFragment, null, null)
                return
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                // Error bodies here are parsed as DefaultResponse, while the account calls use
                // ErrorResponse.
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.loadingSheet?.dismiss()
            fragment.authViewModel.setResponse(app.util.errorReport("POST:/v2/deposit", e))
        }
    }

    /**
     * Fetches the payment banks and publishes them to depositViewModel.banks. A null data list
     * leaves the previous value in place.
     */
    private suspend fun loadPaymentBanks(viewModel: AccountViewModel, depositViewModel: DepositViewModel) {
        try {
            val authorization = viewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                ApiClient.create(viewModel.baseUrl, authorization, true, ApiService::class.java)
                    .getPayments().execute()
            }
            // The body is turned into JSON text by the string template and then parsed into
            // ResponseBank.
            val data = Gson().fromJson("${response.body()}", ResponseBank::class.java).data
            if (data != null) {
                depositViewModel.banks.value = data
            }
        } catch (e: Exception) {
            viewModel.setResponse(app.util.errorReport("GET:/v2/payment", e))
        }
    }
}

// The view models' members under the names the bodies above use.

/** Set once a next page exists: the list shows its "show more" card (the list's loading flag hides it first). */
private val ContactViewModel.hasNextPage
    get() = loadingList

/** The submitted deposit's JSON text, which the deposit detail screen parses. */
private var DepositViewModel.depositData: String?
    get() = customer
    set(value) {
        // Writes through to customer, so the text read back from depositData is the text stored
        // here.
        customer = value
    }

/** The payment banks, observed by the payment method sheet. */
private val DepositViewModel.banks
    get() = statusLiveData
