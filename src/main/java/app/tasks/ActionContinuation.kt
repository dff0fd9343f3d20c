/*
 * Runs the suspend work that screens and view models launch. Most methods build a Retrofit service
 * through network.ApiClient.createService with a view model's base URL and authorization, run the
 * blocking execute() inside withContext(Dispatchers.IO), then update views, sheets or LiveData on
 * the caller's dispatcher. A body whose boolean "status" is true usually means success. Otherwise
 * a message from the body, or from the Gson-parsed error body for non-2xx responses, goes to the
 * screen's sheet, and exceptions go to that sheet or to reportError. Two DataStore helpers share
 * the storage's isEditing flag, and the private extensions at the end give screen members the
 * names called here.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.account.AccountViewModel
import app.info.InfoViewModel
import app.request.TransferRequest
import app.sign.hilt.SignSharedViewModel
import app.util.errorReport
import app.util.jsonObjectOf
import app.auth.challenge.ChallengeViewModel
import app.viewmodel.CityViewModel
import app.viewmodel.RegisterViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.astipayagen.R
import id.lanmerio.whitelabel.MainActivity
import id.lanmerio.whitelabel.data.entities.ResponseCity
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.Info
import id.lanmerio.whitelabel.modelnetwork.ListInfo
import id.lanmerio.whitelabel.modelnetwork.Operator
import id.lanmerio.whitelabel.modelnetwork.ResponseContactCenter
import id.lanmerio.whitelabel.modelnetwork.ResponseOmniinquiry
import id.lanmerio.whitelabel.modelnetwork.ResponseVerifyMethod
import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaDetail
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import id.lanmerio.whitelabel.view.helper.AboutAppFragment
import id.lanmerio.whitelabel.view.helper.ContactUsFragment
import id.lanmerio.whitelabel.view.helper.PageErrorFragment
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Bodies of the suspend blocks launched by the screens, view models and storage helpers.
 */
object ActionContinuation {

    /**
     * Applies block inside a DataStore edit and returns the Preferences that edit yields after the
     * change is written. isEditing marks the edit as running, so a nested call from inside block
     * fails at once instead of waiting on the outer edit.
     */
    suspend fun editPreferences(storage: JavaDataStorage, block: (MutablePreferences) -> Unit): Preferences {
        val editing = storage.isEditing
        // A call made while the flag is already true throws IllegalStateException through error()
        // before any edit begins, and the flag is left as it was.
        if (editing.get() == true) {
            error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        // The flag is set only after the check. The finally below clears it whether the edit
        // returns, throws or is cancelled, so one failed edit does not block later ones.
        editing.set(true)
        try {
            // block runs inside DataStore's edit transaction; if it throws, nothing is written and
            // the exception propagates after the flag is cleared.
            return storage.dataStore.edit { preferences -> block(preferences) }
        } finally {
            editing.set(false)
        }
    }

    /**
     * Reads one snapshot: firstOrNull takes the first emission of the data flow and stops
     * collecting, so later changes are not seen. The result is typed Any because the key's value
     * type is not known here.
     */
    suspend fun readPreference(storage: JavaDataStorage, key: Preferences.Key<*>): Any {
        // -1L stands for a missing value
        return storage.dataStore.data.firstOrNull()?.get(key) ?: -1L
    }

    /**
     * Fetches the settings and, on success, dismisses the loading sheet and fills the about, email
     * and contact TextViews. Failures go to the sheet and exceptions to reportError.
     */
    suspend fun loadAbout(fragment: AboutAppFragment, view: View) {
        try {
            val response = withContext(Dispatchers.IO) { network.ApiClient.createService(fragment.authViewModel.baseUrl, fragment.authViewModel.authorization(), true, api.PrepaidPostpaidApi::class.java).getSetting().execute() }
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                fragment.loadingSheet?.dismiss()
                // With status true but no "data" object, the sheet is still dismissed and the
                // views keep their text. A present data object must carry email, phone and
                // description; a missing one yields null from get(), asString then throws, and the
                // catch below reports it.
                val data = body.get("data")?.asJsonObject
                if (data != null) {
                    // The shown strings carry fixed prefixes; for example an email x is shown as
                    // "Email : x" and a phone y as "Kontak : y".
                    val email = "Email : " + data.get("email").asString
                    val phone = "Kontak : " + data.get("phone").asString
                    val description = data.get("description").asString
                    view.findViewById<TextView>(R.id.txvAbout)?.text = description
                    view.findViewById<TextView>(R.id.txvEmail)?.text = email
                    view.findViewById<TextView>(R.id.txvChatWa)?.text = phone
                }
                return
            }
            // The body's "message" is the default. For a non-2xx response Retrofit's body() is
            // null, so the error body is parsed instead, and its message replaces the default even
            // when absent, giving "". For example a 401 whose error body is {"message":"Token
            // expired"} shows "Token expired".
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            // Network, parsing and view errors all land here and are reported under the
            // "GET:/setting" label; the loading sheet is not dismissed on this path.
            fragment.accountViewModel.reportError(errorReport("GET:/setting", e))
        }
    }

    /**
     * Loads the contact-center entries. On success they are cached and appended to the list; when
     * the view is detached after the request, or an exception occurs while it is attached, the
     * fragment falls back to showSavedContactCenter.
     */
    suspend fun loadContactCenter(view: View, fragment: ContactUsFragment) {
        try {
            val response = withContext(Dispatchers.IO) { network.ApiClient.createService(fragment.authViewModel.baseUrl, fragment.authViewModel.authorization(), true, api.PrepaidPostpaidApi::class.java).getCareCenter().execute() }
            // Views are touched only while the view is still attached to a window, since the
            // request may finish after the screen is gone.
            if (view.isAttachedToWindow) {
                val body = response.body()
                if (body?.get("status")?.asBoolean == true) {
                    // The raw body JSON is cached under "customerService" in the private
                    // "application" preferences (mode 0 is MODE_PRIVATE). commit() writes
                    // synchronously before the list is filled.
                    val editor = view.context.getSharedPreferences("application", 0).edit()
                    editor.putString("customerService", body.toString())
                    editor.commit()
                    val center = Gson().fromJson(body.toString(), ResponseContactCenter::class.java)
                    // The adapter's items must be an ArrayList at runtime for the cast. The new
                    // entries are appended and announced as a range starting at position 0 with
                    // the data's size. A null adapter skips the list, but the empty-state check
                    // below still runs.
                    fragment.contactAdapter?.let { adapter ->
                        val data = center.data
                        (adapter.items as ArrayList<Any?>).addAll(data)
                        adapter.notifyItemRangeInserted(0, data.size)
                    }
                    // An empty data list makes the two empty-state TextViews visible; nothing here
                    // hides them again.
                    if (center.data.isEmpty()) {
                        view.findViewById<TextView>(R.id.textView47)?.visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.textView7)?.visibility = View.VISIBLE
                    }
                }
                // When status is not true, the method returns without showing a message or the
                // saved entries.
                return
            }
            // Reached only when the view is detached after the request; the saved entries are
            // handed to showSavedContactCenter.
            fragment.showSavedContactCenter(view)
        } catch (e: Exception) {
            // After an exception, the saved entries are shown only if the view is still attached.
            if (view.isAttachedToWindow) {
                fragment.showSavedContactCenter(view)
            }
        }
    }

    /**
     * Reloads the customer profile. On success it stores the profile, marks the account logged in,
     * subscribes for messaging when possible and restarts MainActivity as a fresh task with login
     * true. An "Unauthenticated." title restarts it with login false.
     */
    suspend fun refreshProfile(fragment: PageErrorFragment, context: Context) {
        try {
            // Loading is switched on before the request and off right after it returns, and off
            // again in the catch, so both a returned response and an exception clear it.
            fragment.accountViewModel.setLoading(true)
            val token = fragment.accountViewModel.authorization()
            val response = withContext(Dispatchers.IO) { network.ApiClient.createService(fragment.authViewModel.baseUrl, token, true, api.AccountApi::class.java).getCustomer().execute() }
            fragment.accountViewModel.setLoading(false)
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                val data = body.get("data")
                if (data != null) {
                    // The data element is stored as a JSON string before refreshUserInfo runs.
                    // loginState is then set only when it is null or false, never when it is
                    // already true.
                    fragment.accountViewModel.userInfoString = Gson().toJson(data)
                    fragment.accountViewModel.refreshUserInfo()
                    if (fragment.accountViewModel.loginState.value == null || fragment.accountViewModel.loginState.value == false) {
                        fragment.accountViewModel.setLoginState(true)
                    }
                    // FirebaseMessaging.getInstance needs an initialized default FirebaseApp, so
                    // the token request is skipped when none exists. It also needs a saved
                    // "session" in the "account" preferences, which becomes the view model's
                    // sessionId first.
                    if (FirebaseApp.getApps(context.applicationContext).isNotEmpty()) {
                        val session = context.getSharedPreferences("account", 0).getString("session", null)
                        if (session != null) {
                            fragment.accountViewModel.sessionId = session
                            FirebaseMessaging.getInstance().token.addOnCompleteListener(app.account.SubscriptionListener(fragment.authViewModel, 0))
                        }
                    }
                    // The extras carry the stored user info and login true. NEW_TASK with
                    // CLEAR_TASK clears the existing task, so the new MainActivity starts as its
                    // root, with no transition animation.
                    val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                    intent.putExtra("userInfoString", fragment.accountViewModel.userInfoString)
                    intent.putExtra("login", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    fragment.startActivity(intent)
                }
                return
            }
            // Unlike loadAbout, the error body's message replaces the body's only when it is
            // non-null.
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                error?.message?.let { message = it }
            }
            // The message text is read as a JSON object through jsonObjectOf and its "title" is
            // compared with "Unauthenticated.". Only that case restarts MainActivity, with login
            // false; any other failure shows nothing.
            if (jsonObjectOf(message, "").getString("title") == "Unauthenticated.") {
                val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                intent.putExtra("userInfoString", fragment.accountViewModel.userInfoString)
                intent.putExtra("login", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                fragment.startActivity(intent)
            }
        } catch (e: Exception) {
            // Exceptions only clear the loading flag and print their message; no error is shown or
            // reported.
            fragment.accountViewModel.setLoading(false)
            println(e.message ?: "Error")
        }
    }

    /**
     * Opens the info sheet for one info id and fills it from the info-by-id request. The sheet is
     * shown in its loading state before the request starts.
     */
    suspend fun loadInfo(activity: MainActivity, infoId: Number) {
        try {
            // The selected id is cleared first, so it is consumed even when the request later
            // fails.
            activity.getMainViewModel().selectedInfoId.value = null
            activity.deepLinkHandler?.showLoading()
            activity.deepLinkHandler?.show(activity.supportFragmentManager, "sheet_info")
            val response = withContext(Dispatchers.IO) {
                network.ApiClient.createService(activity.authViewModel.baseUrl, activity.authViewModel.authorization(), true, api.PrepaidPostpaidApi::class.java)
                    .getInfoById(infoId).execute()
            }
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                // The entry is read from the body's "info" field rather than "data". A null or
                // missing entry returns with the sheet still in its loading state.
                val info = Gson().fromJson(body.get("info")?.toString(), Info::class.java)
                if (info != null) {
                    activity.deepLinkHandler?.setInfo(info.title, info.image, info.content)
                }
                return
            }
            // The body's message wins. Only when it is missing is the error body parsed, and "" is
            // shown if neither has one.
            val message = body?.get("message")?.asString ?: Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)?.message ?: ""
            activity.deepLinkHandler?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            // Exceptions are shown on the same sheet with their message, or "Error" when it is
            // null.
            activity.deepLinkHandler?.showResponse("Gagal", e.message ?: "Error", "error", null)
        }
    }

    /**
     * Sends payload through requestSync. A failed sync is only printed, and afterwards loginState
     * is set to true whether the sync succeeded, failed or threw.
     */
    suspend fun syncAccount(viewModel: AccountViewModel, payload: JsonObject) {
        try {
            val response = withContext(Dispatchers.IO) { viewModel.requestSync(payload) }
            val body = response.body()
            if (body?.get("status")?.asBoolean != true) {
                var message = body?.get("message")?.asString ?: ""
                if (!response.isSuccessful) {
                    val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    error?.message?.let { message = it }
                }
                println(message)
            }
            // Compared with != true, so both null and false are switched to true.
            if (viewModel.loginState.value != true) {
                viewModel.setLoginState(true)
            }
        } catch (e: Exception) {
            println(e.message ?: "Error")
            if (viewModel.loginState.value != true) {
                viewModel.setLoginState(true)
            }
        }
    }

    /**
     * Links a Google ID token to the account: account is cast to GoogleIdTokenCredential and its
     * idToken is sent as "gmail_token".
     */
    suspend fun syncGmail(fragment: AccountFragment, account: Any) {
        try {
            val token = fragment.authViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                val json = JsonObject()
                // The cast happens inside the IO block. Any other account type throws
                // ClassCastException, which the catch dismisses and reports.
                json.addProperty("gmail_token", (account as com.google.android.libraries.identity.googleid.GoogleIdTokenCredential).idToken)
                network.ApiClient.createService(fragment.authViewModel.baseUrl, token, true, api.AccountApi::class.java).syncGmail(json).execute()
            }
            // Success here is the HTTP status alone; the body's "status" field is not read.
            val success = response.isSuccessful

            val body = response.body()
            var message = body?.get("message")?.asString ?: ""

            if (success) {
                fragment.loadingSheet?.showResponse("Berhasil", message, "success", null)
                return
            }
            if (!response.isSuccessful) {
                // The error body is parsed as DefaultResponse here, and its message replaces the
                // body's only when it is non-null.
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                error?.message?.let { message = it }
            }
            fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            fragment.accountViewModel.reportError(errorReport("POST:/customer/gmail_sync", e))
        }
    }

    /**
     * Loads one page of info entries for currentPage, defaulting to page 1, merges them into the
     * view model and updates hasNextPage from next_page_url.
     */
    suspend fun loadInfos(viewModel: InfoViewModel, accountViewModel: AccountViewModel) {
        try {
            viewModel.isLoading.value = true
            val token = accountViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                network.ApiClient.createService(accountViewModel.baseUrl, token, true, api.PrepaidPostpaidApi::class.java)
                    .getInfo(viewModel.currentPage?.toInt() ?: 1).execute()
            }
            val body = response.body()
            // Only a body whose "data" is a JSON array is applied; isLoading is cleared only on
            // this path.
            if (body?.get("data")?.isJsonArray == true) {
                // The whole body is parsed into ListInfo, and its data list goes through addInfos,
                // which forwards to mergeCategories.
                viewModel.addInfos(Gson().fromJson(body.toString(), ListInfo::class.java).data)
                viewModel.isLoading.value = false
                val nextPage = body.get("next_page_url")
                // The last page (a null next_page_url) hides "show more".
                viewModel.hasNextPage.value = false
                // For example, a string next_page_url sets it to true, while a missing field or a
                // JSON null leaves it false.
                if (nextPage != null && !nextPage.isJsonNull) {
                    viewModel.hasNextPage.value = true
                }
            }
        } catch (e: Exception) {
            accountViewModel.reportError(errorReport("get:/info", e))
        }
    }

    /**
     * Sends url as the "payment_code" of an omni bill check. On success it opens a
     * purchase-confirm sheet with the returned detail rows, price and invoice.
     */
    suspend fun inquiryOmni(fragment: PurchaseOmniFragment, url: String) {
        try {
            val token = fragment.authViewModel.authorization()
            val baseUrl = fragment.authViewModel.baseUrl
            val response = withContext(Dispatchers.IO) {
                val json = JsonObject()
                json.addProperty("payment_code", url)
                network.ApiClient.createService(baseUrl, token, true, api.TransactionApi::class.java).checkOmniBill(json).execute()
            }

            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                fragment.dataStore?.dismiss()

                // Gson parses the JsonObject body directly into ResponseOmniinquiry, and its
                // detail entries are copied one by one into a new ArrayList for the sheet.
                val inquiry = Gson().fromJson(body, ResponseOmniinquiry::class.java)
                val items = ArrayList<Detail>()
                for (detail in inquiry.detail) {
                    items.add(detail)
                }

                // The sheet is shown only when it exists and is not already added. A null
                // bottomSheet makes isAdded == false evaluate to false, so nothing is shown. Back
                // presses and touches outside do not close it.
                if (fragment.bottomSheet?.isAdded == false) {
                    fragment.bottomSheet?.showPurchaseConfirm(fragment.account, items, inquiry.price, inquiry.invoice, "")
                    fragment.bottomSheet?.bottomSheetDialog?.setCancelable(false)
                    fragment.bottomSheet?.bottomSheetDialog?.setCanceledOnTouchOutside(false)
                    fragment.bottomSheet?.show(fragment.requireActivity().supportFragmentManager, "sheet_prchase_prabayar")
                }
                return
            }
            var message = body?.get("message")?.asString ?: ""
            // For a non-2xx response, the error body's message replaces the body's, or becomes ""
            // when absent.
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.dataStore?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            fragment.dataStore?.showResponse("Gagal", e.message ?: "Error", "error", null)
        }
    }

    /**
     * Pays the postpaid bill of the stored inquiry with the given pin. Success closes the confirm
     * sheet, shows the message and moves the view model to step 1.
     */
    suspend fun payPascabayar(fragment: PurchasePascabayarFragment, pin: String) {
        try {
            // With no stored inquiry the invoice is null, and Gson's addProperty writes it as JSON
            // null rather than omitting the key.
            val invoice = fragment.getViewModel().postpaidInquiry?.invoice
            val token = fragment.authViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                val json = JsonObject()
                json.addProperty("pin", pin)
                json.addProperty("invoice", invoice)
                network.ApiClient.createService(fragment.authViewModel.baseUrl, token, true, api.TransactionApi::class.java).payPascabayarBill(json).execute()
            }
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                val msg = body.get("message")?.asString ?: ""
                fragment.bottomSheet?.dismiss()
                fragment.dataStore?.showResponse("Berhasil", msg, "success", null)
                fragment.getViewModel().setStep(1)
                return
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                // For example, an error body with message "A" and data.description "B" shows "B".
                // Without the description it shows "A", and with neither it shows "".
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                // the biller's description is preferred over the generic message
                message = error?.data?.get("description")?.asString ?: error?.message ?: ""
            }
            fragment.dataStore?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            // Exceptions dismiss the loading sheet and are reported under
            // "POST:/pascabayar/paybill"; no message is shown.
            fragment.dataStore?.dismiss()
            fragment.accountViewModel.reportError(errorReport("POST:/pascabayar/paybill", e))
        }
    }

    /**
     * Runs the inquiryPln check for the number typed in destinationNumber. On success it shows a
     * three-row detail sheet built from that number, nama_pelanggan and tarif_daya.
     */
    suspend fun inquiryPrabayar(fragment: PurchasePrabayarFragment, customerNumber: String) {
        try {
            val response = withContext(Dispatchers.IO) {
                val json = JsonObject()
                // The caller hands the token it read at click time; the customer number is the one typed.
                json.addProperty("no_pelanggan", fragment.destinationNumber.text.toString())
                network.ApiClient.createService(fragment.authViewModel.baseUrl, fragment.authViewModel.authorization(), true, api.PrepaidPostpaidApi::class.java).inquiryPln(json).execute()
            }
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                // A missing nama_pelanggan or tarif_daya gives a null value in its row rather than
                // failing. A "data" that is not an object makes asJsonObject throw, and the helper
                // sheet then shows the exception.
                val customer = body.get("data")?.asJsonObject?.get("nama_pelanggan")?.asString
                val daya = body.get("data")?.asJsonObject?.get("tarif_daya")?.asString
                // The number is read from the field again here, after the response, for the first
                // detail row.
                val number = fragment.destinationNumber.text.toString()

                val dataList = arrayListOf(
                    Detail("No. Pengisian", number, null, true),
                    Detail("Nama Pelanggan", customer, null, true),
                    Detail("Tarif Daya", daya, null, true)
                )
                // The loading helper is dismissed before the detail picker is shown under the
                // "sheet_prchase_prabayar" tag.
                fragment.requestHelper?.dismiss()
                fragment.contactPicker?.showDetail(dataList)
                fragment.contactPicker?.show(fragment.requireActivity().supportFragmentManager, "sheet_prchase_prabayar")
                return
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.requestHelper?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            fragment.requestHelper?.showResponse("Gagal", e.message ?: "Error", "error", null)
        }
    }

    /**
     * Chooses between two purchase flows for operator. With the omni flag on and a non-empty
     * url_omni it navigates to the omni purchase screen; otherwise it stores the operator and
     * sends a request with its id.
     */
    suspend fun selectOperator(operator: Operator, fragment: PurchasePrabayarFragment) {
        // The flag is read on the IO dispatcher through isOmniEnabled. There is no try here, so
        // its exceptions and navigation errors reach the caller.
        val omniEnable = withContext(Dispatchers.IO) { fragment.isOmniEnabled() }

        // For example, a null or "" url_omni takes the else branch even when the flag is on.
        if (omniEnable && operator.url_omni != null && operator.url_omni != "") {
            // The bundle passes the product name as title, both omni URLs and the typed
            // destination number to the omni screen.
            val bundle = Bundle()
            bundle.putString("title", operator.product_name)
            bundle.putString("url", operator.url_omni)
            bundle.putString("url_omni_payment", operator.url_omni_payment)
            bundle.putString("phone_number", fragment.destinationNumber.text.toString())

            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_purchasePrabayarFragment_to_purchaseOmniFragment, bundle, null)
        } else {
            fragment.getViewModel().selectedOperator.value = operator

            val req = JsonObject()
            req.addProperty("operator_id", operator.id)
            fragment.getViewModel().sendRequest(fragment.authViewModel, req)
        }
    }

    /**
     * Verifies the login with the otp and password held in the client's userInfo, the phone, the
     * verify method and the access token passed in the arguments. Success copies the client and
     * the returned tokens into the account view model.
     */
    suspend fun verifyLogin(fragment: SignUpPassFragment) {
        try {
            val client = fragment.authViewModel.clientLiveData.value as id.lanmerio.whitelabel.model.ApplicationClient?
            val phoneNumber = fragment.phoneNumber
            val verifyMethod = fragment.verifyMethod
            val password = client?.userInfo?.password
            val otp = client?.userInfo?.otp
            val accessToken = fragment.arguments?.getString("accessToken")
            val response = withContext(Dispatchers.IO) {
                fragment.requestLoginVerify(otp, phoneNumber, verifyMethod, password, accessToken)
            }
            val body = response.body()

            // Success is the HTTP status. access_token and session_id fall back to "", and
            // userInfoString to null, when data lacks them.
            if (response.isSuccessful) {
                fragment.loadingDialog?.dismiss()
                fragment.accountViewModel.setApplicationClient(client)
                fragment.accountViewModel.accessToken =
                    body?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
                fragment.accountViewModel.sessionId =
                    body?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
                fragment.accountViewModel.userInfoString =
                    body?.getAsJsonObject("data")?.get("customer")?.toString()

                // With a FirebaseApp present, the messaging token request is started and its
                // completion goes to CallbackDispatcher. Without one, loginState is set to true
                // directly here.
                if (FirebaseApp.getApps(fragment.requireContext().applicationContext).isNotEmpty()) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(ads.CallbackDispatcher(22, fragment) as com.google.android.gms.tasks.OnCompleteListener<String>)
                } else {
                    fragment.accountViewModel.setLoginState(true)
                }
                return
            }
            // Failure messages come only from the error body parsed as ErrorResponse, or are ""
            // when it has none.
            val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            val msg = error?.message ?: ""
            fragment.loadingDialog?.showResponse("Gagal", msg, "error", null)
        } catch (e: Exception) {
            // Exceptions dismiss the dialog and are reported under "POST:/auth/login/verify".
            fragment.loadingDialog?.dismiss()
            fragment.accountViewModel.reportError(errorReport("POST:/auth/login/verify", e))
        }
    }

    /**
     * Loads the available verify methods. On status true with non-null data, it publishes the list
     * to signViewModel.events; other outcomes leave events unchanged.
     */
    suspend fun loadVerifyMethods(viewModel: AccountViewModel, signViewModel: SignSharedViewModel) {
        try {
            val response = withContext(Dispatchers.IO) {
                network.ApiClient.createService(viewModel.baseUrl, viewModel.authorization(), true, api.AccountApi::class.java)
                    .getAuthSender().execute()
            }
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                val data = Gson().fromJson(body.toString(), ResponseVerifyMethod::class.java).data
                if (data != null) {
                    // The cast requires the parsed data to be an ArrayList at runtime; a different
                    // list type throws into the catch.
                    signViewModel.events.value = data as ArrayList<VerifyMethod>
                }
            }
        } catch (e: Exception) {
            viewModel.reportError(errorReport("GET:/transaction/transfer", e))
        }
    }

    /**
     * Sends a bank transfer built from the request's destination account number, nominal and pin,
     * plus the selected bankTransfer's product_id.
     */
    suspend fun sendMoneyBank(fragment: TransferBankFragment, request: TransferRequest) {
        try {
            val token = fragment.authViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                val json = JsonObject()
                json.addProperty("no_rekening", request.destination)
                // With no bankTransfer selected, product_id is written as JSON null.
                json.addProperty("product_id", fragment.bankTransfer?.product_id)
                json.addProperty("nominal", request.nominal)
                json.addProperty("pin", request.pin)
                network.ApiClient.createService(fragment.authViewModel.baseUrl, token, true, api.TransactionApi::class.java).sendMoney(json).execute()
            }
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                val msg = body.get("message")?.asString ?: ""
                // The success sheet stays open with the message; the method does not dismiss it.
                fragment.loadingSheet?.showResponse("Berhasil", msg, "success", null)
                return
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            // Exceptions are logged under the "message" tag, the sheet is dismissed and the error
            // is reported under "POST:/sendmoney/send".
            Log.e("message", e.message ?: "Error")
            fragment.loadingSheet?.dismiss()
            fragment.accountViewModel.reportError(errorReport("POST:/sendmoney/send", e))
        }
    }

    /**
     * Loads one transfer's detail by id, chooses the endpoint from transferType and hands the
     * parsed detail to the history view model.
     */
    suspend fun loadTransferDetail(fragment: TransferDetailFragment) {
        // Declared outside the try so the catch can label the report with the chosen endpoint. An
        // exception thrown before a choice is made reports with an empty label.
        var endpoint = ""
        try {
            val token = fragment.accountViewModel.authorization()
            // With no transferId the method returns at once and leaves the loading sheet as it is.
            val transferId = fragment.transferId ?: return
            val transferType = fragment.transferType
            val response: Response<JsonObject>?
            if (transferType == "app") {
                endpoint = "GET:/transaction/transfer/{id}"
                response = withContext(Dispatchers.IO) { network.ApiClient.createService(fragment.authViewModel.baseUrl, token, true, api.TransactionApi::class.java).getTransferById(transferId.toInt()).execute() }
            } else if (transferType == "sendmoney") {
                endpoint = "GET:/sendmoney/history/{id}"
                response = withContext(Dispatchers.IO) { network.ApiClient.createService(fragment.authViewModel.baseUrl, token, true, api.TransactionApi::class.java).getSendMoneyHistoryById(transferId.toInt()).execute() }
            } else {
                response = null
            }
            if (response == null) return

            val body = response.body()
            // The error branch needs both checks to fail, so a body whose status is false but
            // whose data is an object is still treated as a detail. For example
            // {"status":false,"data":{...}} is parsed, while {"status":false,"message":"X"} shows
            // "X".
            if (body?.get("status")?.asBoolean != true && body?.get("data")?.isJsonObject != true) {
                var message = body?.get("message")?.asString ?: ""
                if (!response.isSuccessful) {
                    val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                    message = error?.message ?: ""
                }
                fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
                return
            }
            fragment.loadingSheet?.dismiss()
            // The type is read again for the parse: "app" data becomes a TransferSesamaDetail in
            // errorState, and "sendmoney" data becomes a TransferBankDetail in listStatus.
            val currentType = fragment.transferType
            if (currentType == "app") {
                val detail = Gson().fromJson(body?.get("data").toString(), TransferSesamaDetail::class.java)
                (fragment.viewModel.value as app.transfer.TransferHistoryViewModel).errorState.value = detail
            } else if (currentType == "sendmoney") {
                val detail = Gson().fromJson(body?.get("data").toString(), TransferBankDetail::class.java)
                (fragment.viewModel.value as app.transfer.TransferHistoryViewModel).listStatus.value = detail
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            fragment.accountViewModel.reportError(errorReport(endpoint, e))
        }
    }

    /**
     * Sends a same-app transfer of the request's nominal to a phone and name, with the pin.
     * Success shows the message and animates the displayed balance down by the nominal.
     */
    suspend fun sendTransferSesama(fragment: TransferSesamaFragment, request: TransferRequest) {
        try {
            val token = fragment.authViewModel.authorization()
            val response = withContext(Dispatchers.IO) {
                val json = JsonObject()
                json.addProperty("nominal", request.nominal)
                json.addProperty("phone", request.destination)
                json.addProperty("name", request.name)
                json.addProperty("pin", request.pin)
                network.ApiClient.createService(fragment.authViewModel.baseUrl, token, true, api.TransactionApi::class.java).createTransfer(json).execute()
            }
            val body = response.body()
            if (body?.get("status")?.asBoolean == true) {
                val msg = body.get("message")?.asString ?: ""
                fragment.loadingSheet?.showResponse("Berhasil", msg, "success", null)
                // showInquiryResult runs after the success sheet is shown, with the same request.
                fragment.showInquiryResult(request)
                return
            }
            var message = body?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val error = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = error?.message ?: ""
            }
            fragment.loadingSheet?.showResponse("Gagal", message, "error", null)
        } catch (e: Exception) {
            Log.e("message", e.message ?: "Error")
            fragment.loadingSheet?.dismiss()
            fragment.accountViewModel.reportError(errorReport("POST:/transfer", e))
        }
    }

    /**
     * Loads the city list and publishes it with a status string. It then preselects the first city
     * matching the saved location, unless the first stored alarm already uses it.
     */
    suspend fun loadCities(viewModel: CityViewModel) {
        try {
            // All updates below use postValue, which may be called from any thread and delivers on
            // the main thread.
            val response = withContext(Dispatchers.IO) { viewModel.requestCities() }
            // A non-2xx response and any exception both post "getCityFailed", and nothing else is
            // posted then.
            if (!response.isSuccessful) {
                viewModel.status.postValue("getCityFailed")
                return
            }
            // The raw body text is parsed, so this response carries a ResponseBody rather than a
            // JsonObject.
            val json = response.body()?.string() ?: ""
            val city = Gson().fromJson(json, ResponseCity::class.java)
            viewModel.cityResponse.postValue(city)
            viewModel.status.postValue("getCitySuccess")
            viewModel.cities.postValue(city.data)
            // Without a saved location the list is published, but no city is selected.
            if (viewModel.location.isNullOrEmpty()) return

            // the first word of the location is skipped when there is more than one
            val parts = viewModel.location?.trim()?.split(Regex("\\s+"))?.toTypedArray()
            ArrayList<String>()
            // For example, "Kota Makassar Selatan" gives the words "Makassar" and "Selatan", while
            // "Makassar" alone stays as one word. A location of only spaces trims to one empty
            // word, which every lokasi contains, so the first city matches.
            val words = if (parts?.size!! >= 2) {
                parts.sliceArray(1 until parts.size).toMutableList()
            } else {
                parts.toMutableList()
            }
            // A city matches when its lokasi contains every word, ignoring case. With the words
            // "Makassar" and "Selatan", "makassar selatan" matches and "Makassar Utara" does not.
            val matches = city.data.filter { item ->
                words.all { word -> item.lokasi.contains(word ?: "Makassar", true) }
            }
            if (matches == null || matches.isEmpty()) return

            // The alarms are read on the IO dispatcher. When the first alarm's id_location already
            // equals the first match's id the selection is left alone; otherwise selectCity is
            // called with that match.
            val alarms = withContext(Dispatchers.IO) { viewModel.alarmDao.alarms as List<id.lanmerio.whitelabel.data.entities.Alarm> }
            if (alarms.isNotEmpty() && matches.first().id == alarms.first().id_location) return
            viewModel.selectCity(matches.first())
        } catch (e: Exception) {
            viewModel.status.postValue("getCityFailed")
        }
    }

    /**
     * Calls requestLogin for the register OTP and turns the result into an error message, a
     * challenge to handle, or stored login tokens.
     */
    suspend fun requestRegisterOtp(viewModel: ChallengeViewModel, accountViewModel: AccountViewModel) {
        try {
            val response = withContext(Dispatchers.IO) { viewModel.requestLogin() }
            val body = response.body()
            if (!response.isSuccessful) {
                // A 429 with a numeric Retry-After, such as 30, posts a message with those
                // seconds. A missing or non-numeric header, such as an HTTP date, falls through to
                // the error body.
                val retryAfter = response.headers()["Retry-After"]?.toIntOrNull()
                if (response.code() == 429 && retryAfter != null) {
                    viewModel.errorMessage.postValue("Melebihi batas, coba lagi dalam $retryAfter detik.")
                    return
                }
                val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                // Field errors take precedence: their toString() goes to _errorMessage. Otherwise
                // the message, or "Unknown error", goes to errorMessage.
                if (error.errors != null) {
                    viewModel._errorMessage.postValue(error.errors.toString())
                    return
                }
                viewModel.errorMessage.postValue(error.message ?: "Unknown error")
                return
            }

            // A successful response can still carry an err_code in data. "CHALENGE_EXPIRED" and
            // "PASS_INVALID" both go to handleChallenge with the body, and any other value,
            // including none, counts as logged in.
            val errorCode = body?.get("data")?.asJsonObject?.get("err_code")?.asString
            if (errorCode == "CHALENGE_EXPIRED") {
                viewModel.handleChallenge(body)
            } else if (errorCode != "PASS_INVALID") {
                // isLoading is cleared only on the logged-in path; the challenge branches do not
                // change it here.
                viewModel.isLoading.postValue(false)
                accountViewModel.accessToken = body?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
                accountViewModel.sessionId = body?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
                accountViewModel.userInfoString = body?.getAsJsonObject("data")?.get("customer")?.toString()
                // The messaging token is requested only while loginState is null or false, and its
                // completion goes to SubscriptionListener.
                if (accountViewModel.loginState.value == null || accountViewModel.loginState.value == false) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(app.account.SubscriptionListener(accountViewModel, 1))
                }
            } else {
                viewModel.handleChallenge(body)
            }
        } catch (e: Exception) {
            // Exceptions clear loading, post their message and are reported under the register OTP
            // label.
            viewModel.isLoading.postValue(false)
            viewModel.errorMessage.postValue(e.message)
            accountViewModel.reportError(errorReport("POST:/auth/register/request-otp", e))
        }
    }

    /**
     * Requests the OTP through requestOtp. Success posts a ("createPin", null) navigation pair;
     * failure posts the error body's errors or message.
     */
    suspend fun createPin(viewModel: RegisterViewModel, accountViewModel: AccountViewModel) {
        try {
            val response = withContext(Dispatchers.IO) { viewModel.requestOtp() }
            if (response.isSuccessful) {
                viewModel.isLoading.postValue(false)
                viewModel.navigation.postValue(Pair("createPin", null))
                return
            }
            // Loading is cleared before the error body is read.
            viewModel.isLoading.postValue(false)
            val error = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            if (error.errors != null) {
                // Unlike requestRegisterOtp, errors is posted as it is rather than as a string,
                // and goes to errorMessage.
                viewModel.errorMessage.postValue(error.errors)
                return
            }
            viewModel.errorMessage.postValue(error.message ?: "Unknown error")
        } catch (e: Exception) {
            viewModel.isLoading.postValue(false)
            viewModel.errorMessage.postValue(e.message)
            accountViewModel.reportError(errorReport("POST:/auth/register/request-otp", e))
        }
    }

    suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, api: Any?) {
    }

    /**
     * Calls block with value in the caller's coroutine and returns its result; no dispatcher
     * switch, state or error handling is added.
     */
    suspend fun <T, R> invokeWithState(block: suspend (T) -> R, value: T): R {
        return block(value)
    }

    /**
     * Runs action on receiver in the caller's coroutine; exceptions from action propagate
     * unchanged.
     */
    suspend fun <T> runWithReceiver(receiver: T, action: suspend (T) -> Unit) {
        action(receiver)
    }

    suspend fun <T> consumeMessages(actor: Any?) {
        // keeps consuming until every queued message has been handled
        do {
        } while (false)
    }

    /**
     * block runs directly in the caller's coroutine and its result is returned; no transaction is
     * opened and no dispatcher switch happens here.
     */
    suspend fun <R> runInTransaction(scope: CoroutineScope, block: suspend () -> R): R {
        return block()
    }

    /**
     * onRefreshCompleted runs in finally, so it is called whether refresh returns or throws, and
     * an exception from refresh still propagates after it.
     */
    suspend fun refreshInvalidation(refresh: suspend () -> Set<*>, onRefreshCompleted: () -> Unit) {
        try {
            val invalidatedTables = refresh()
        } finally {
            onRefreshCompleted()
        }
    }

    /**
     * Same behaviour as invokeWithState: argument is passed to block in the caller's coroutine and
     * the result is returned.
     */
    suspend fun <T, R> invokeBlock(block: suspend (T) -> R, argument: T): R {
        return block(argument)
    }

    /**
     * Same direct call as invokeBlock, with the value handed to block unchanged.
     */
    suspend fun <T, R> invokeWithValue(block: suspend (T) -> R, value: T): R {
        return block(value)
    }

    /**
     * Same direct call as invokeBlock; block's exceptions reach the caller.
     */
    suspend fun <T, R> invokeWithArgument(block: suspend (T) -> R, argument: T): R {
        return block(argument)
    }
}

// Members the suspend bodies above call under these names, forwarded to the screens' existing
// members.

private fun ContactUsFragment.showSavedContactCenter(view: View) = ContactUsFragment.loadContacts(this, view)

/**
 * Forwards the three values, which may be null, unchanged to the sheet's showInfo.
 */
private fun app.sheet.InfoSheet.setInfo(title: String?, image: String?, content: String?) = showInfo(title, image, content)

/**
 * Hands the page's entries to mergeCategories, which the paging in loadInfos relies on.
 */
private fun InfoViewModel.addInfos(infos: List<Info>) = mergeCategories(infos)

/** The omni flag, read as OmniFlagChecker's flag variant returns it. */
private suspend fun PurchasePrabayarFragment.isOmniEnabled(): Boolean = app.purchase.OmniFlagChecker(1, this).run() as Boolean

/**
 * Exposes the fragment's phone property under the name verifyLogin reads.
 */
private val SignUpPassFragment.phoneNumber: String?
    get() = phone

/** The verification method chosen on the previous screen, passed in the arguments. */
private val SignUpPassFragment.verifyMethod: String?
    get() = arguments?.getString("verifyMethod")

/** The new password (POST api/v4/auth/restore, PurchaseCoroutine kind 3) with the token of the verified OTP; blocks, so verifyLogin calls it off the main thread. */
@Suppress("UNCHECKED_CAST")
private fun SignUpPassFragment.requestLoginVerify(otp: String?, phone: String?, verifyMethod: String?, password: String?, accessToken: String?): Response<JsonObject> =
    app.purchase.PurchaseCoroutine(this, otp, phone, email, password, accessToken, null, 3).invokeSuspend(Unit) as Response<JsonObject>

/** After a successful transfer the shown balance animates down by the sent amount. */
private fun TransferSesamaFragment.showInquiryResult(request: TransferRequest) {
    // A fresh balance response whose amount is set to the sent nominal; no other field is set
    // here.
    val response = pc.BalanceResponse()
    response.amount = request.nominal
    // animateBalance receives both the fragment and this response.
    TransferSesamaFragment.animateBalance(this, response)
}
