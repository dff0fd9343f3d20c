/*
 * Runs one of ten coroutine bodies chosen by kind, each casting target to the one screen, view
 * model or Deferred it works on, so a kind paired with the wrong target type throws
 * ClassCastException. The network bodies build a Retrofit service from the auth view model, run
 * the blocking call on Dispatchers.IO and act on the reply after withContext returns to the
 * caller's dispatcher. They read a JSON status flag and either fill or show views, or show an
 * error sheet or page. Kind 0 returns a preferences map, kind 7 returns the awaited value, and
 * every other kind returns Unit.
 */
package app.tasks

import app.adapters2.MultiTypeAdapter
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import id.lanmerio.astipayagen.R
import id.lanmerio.whitelabel.data.entities.Radio
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.Account
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseReport
import id.lanmerio.whitelabel.view.account.AccountActivity
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import id.lanmerio.whitelabel.view.helper.ReportFragment
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.sign.SignInPassFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import app.auth.challenge.JadwalViewModel
import app.auth.challenge.NotificationViewModel

/**
 * Runs one of several coroutine bodies, picked by [kind]; [target] is the object that body works on.
 */
class CoroutineTask(
    private val kind: Int,
    private val target: Any?,
) {

    /**
     * Kind 9 and any value outside 0 to 8 fall through to the upgrade body in the else branch.
     */
    suspend fun run(): Any? {
        return when (kind) {

        0 -> {
            val t = target as PreferencesLoader
            // The flow is cast without a check, and firstOrNull suspends until the store emits its
            // first snapshot.
            val stream = (t.settings.dataStore as DataStore<Preferences>).data
            // If the flow completes without emitting, the caller gets an empty map rather than
            // null.
            stream.firstOrNull()?.asMap() ?: emptyMap<Preferences.Key<*>, Any>()
        }

        1 -> {
            val f = target as ReportFragment
            try {
                // The authorization is read before the switch to IO, so the blocking call runs
                // with that value.
                val auth = f.authViewModel.authorization()
                val result = withContext(Dispatchers.IO) {
                    // execute() blocks the thread, which is why it runs inside Dispatchers.IO
                    // rather than on the caller's dispatcher.
                    network.ApiClient.createService(f.authViewModel.baseUrl, auth, true, api.PrepaidPostpaidApi::class.java).getReportCategories().execute()
                }

                val apiResponse = result
                val body = apiResponse.body()

                when {
                    // Success needs a status field that is present and true; a missing or false
                    // status and a null body all take the failure branch.
                    body != null && body["status"] != null && body["status"].asBoolean -> {
                        // The loading sheet is dismissed only on success; the failure branch
                        // reuses it to show the error instead.
                        f.loadingSheet?.dismiss()

                        val gson = Gson()
                        // The JsonObject is written back to text so Gson can bind it to the typed
                        // ResponseReport.
                        val json = body.toString()

                        val res: ResponseReport = gson.fromJson(json, ResponseReport::class.java)

                        // Update data model
                        val listCategory = res.categories

                        // Null categories leave the existing rows untouched, though the sheet is
                        // already dismissed.
                        if (listCategory != null) {
                            val adapter = CategoryRows(f.sheet?.adapter as MultiTypeAdapter)
                            // Clear existing data
                            adapter.items.clear()
                            // The clear is announced before any rows are added, so the list never
                            // shows stale rows beside new ones.
                            adapter.notifyDataSetChanged()

                            // Add new data
                            listCategory.forEach { category ->
                                val detail = Detail(
                                    category.key,
                                    category.label
                                )
                                val lastPosition = adapter.items.size
                                adapter.items.add(detail)
                                adapter.notifyItemRangeChanged(lastPosition, adapter.items.size)
                            }
                        }
                    }
                    else -> {
                        // The body's message is the default; a missing message gives an empty
                        // string.
                        var message = body?.get("message")?.asString ?: ""
                        // For an HTTP failure the error body overrides that message, and an
                        // unparseable error body leaves it empty.
                        if (!apiResponse.isSuccessful) {
                            val errorJson = Gson().fromJson(apiResponse.errorBody()?.string(), ErrorResponse::class.java)
                            message = errorJson?.message ?: ""
                        }
                        f.loadingSheet?.showResponse(
                            "Gagal",
                            message,
                            "error",
                            null
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception in the request or parsing closes the sheet and records the error
                // under the endpoint label.
                f.loadingSheet?.dismiss()
                f.authViewModel.setResponse(app.util.errorReport("GET:/report-categories", e))
            }
            Unit
        }

        2 -> {
            val f = target as WebViewFeaturesFragment
            // Suspends for one second instead of blocking, then stops the pull-to-refresh
            // indicator.
            delay(1000L)
            f.swipeRefreshLayout.isRefreshing = false
            Unit
        }

        3 -> {
            val f = target as PurchaseOmniFragment
            // After half a second, the dataStore dialog is dismissed only when it is currently
            // showing.
            delay(500)
            if (f.dataStore != null) {
                if (f.dataStore?.dialog?.isShowing() == true) {
                    f.dataStore?.dialog?.dismiss()
                }
            }
            // The opening shimmer is bottomSheet's dialog shown on its own; a bill is the sheet shown
            // added (inquiryOmni) and stays, as the page finishes again after the package link's goBack.
            if (f.bottomSheet?.isAdded == false) f.bottomSheet?.dialog?.dismiss()
            Unit
        }

        4 -> {
            val f = target as SignInPassFragment
            // The challenge is requested through the fragment's own view model, with the shared
            // auth view model passed in.
            val challenge = f.getViewModel()
            challenge.requestChallenge(f.authViewModel)
            Unit
        }

        5 -> {
            val adapter = target as JadwalViewModel
            // This first read only checks for stored alarms; with none, the body returns early and
            // the schedule is not shown.
            val alarms = withContext(Dispatchers.IO) {
            adapter.alarmDao.getAlarms()
            }
            if (alarms.isEmpty()) {
                return Unit
            }

            // The alarms are read a second time, and the result is cast to a list of Alarm
            // entities.
            val performCleanUpOutDatedAlarms = withContext(Dispatchers.IO) {adapter.alarmDao.getAlarms() as List<id.lanmerio.whitelabel.data.entities.Alarm>}

            performCleanUpOutDatedAlarms.forEach {
                // Names are matched in lower case, and unknown or null names change nothing. Where
                // two alarms share a name, the later one in the list wins. The stored name magrib
                // fills the maghrib field.
                when (it.name?.lowercase()) {
                    "subuh" -> adapter.locationInfo?.jadwal?.subuh = it.time
                    "dzuhur" -> adapter.locationInfo?.jadwal?.dzuhur = it.time
                    "ashar" -> adapter.locationInfo?.jadwal?.ashar = it.time
                    "magrib" -> adapter.locationInfo?.jadwal?.maghrib = it.time
                    "isya" -> adapter.locationInfo?.jadwal?.isya = it.time
                    "terbit" -> adapter.locationInfo?.jadwal?.terbit = it.time
                }
            }
            // A null locationInfo passes nulls for the schedule, place and id.
            adapter.showSchedule(false,adapter.locationInfo?.jadwal,adapter.locationInfo?.lokasi,adapter.locationInfo?.id)
            Unit
        }

        6 -> {
            val b = target as NotificationViewModel
            // Every outcome is reported through stationState as a success or failure string.
            val logEvent = b.stationState
            try {
                val r = withContext(Dispatchers.IO) {
                    b.radioApi.getRadioAnnashihah("1").execute()
                }

                if (r.isSuccessful) {
                    val responseBody = r.body()
                    if (responseBody != null) {
                        responseBody.string()?.let { stream ->
                            val document = Jsoup.parse(stream)
                            // Rows are collected from every table in the page, in document order.
                            val rows = document.select("table tr")
                            val jsonObject = JSONObject()
                            val jsonArray = JSONArray()
                            // With ten rows, indices 3 to 9 become entries, so seven songs are
                            // kept.
                            rows.forEachIndexed { index, element ->
                                // the first three rows carry no song entries
                                if (index > 2) {
                                    // A kept row with fewer than two cells throws, and the catch
                                    // below then reports failure.
                                    val data = element.select("td")
                                    val jsonO = JSONObject()
                                    jsonO.put("playedAt", data[0].text())
                                    jsonO.put("songTitle", data[1].text())
                                    jsonArray.put(jsonO)
                                }
                            }
                            // This builds the shape
                            // {"playedSong":[{"playedAt":..,"songTitle":..}]} that Gson then maps
                            // onto Radio.
                            jsonObject.put("playedSong", jsonArray)

                            val radioObject =
                                Gson().fromJson(jsonObject.toString(), Radio::class.java)
                            // postValue hands the parsed Radio to observers through LiveData from
                            // any thread.
                            b.radio.postValue(radioObject)
                        }
                    }

                    // A successful HTTP reply is reported as success even when its body is null.
                    logEvent.setValue("getListRadioSuccess")
                } else {
                    logEvent.setValue("getListRadioFailed")
                }
            } catch (e: Exception) {
                logEvent.setValue("getListRadioFailed")
            }
            Unit
        }

        7 -> {
            val a = target as kotlinx.coroutines.Deferred<*>
            // await suspends until the Deferred finishes and rethrows its exception if it failed.
            a.await()
        }

        8 -> {
            val a = target as AccountActivity
            try {
                val auth = a.authViewModel.authorization()
                val result = withContext(Dispatchers.IO) {
                    network.ApiClient.createService(a.authViewModel.baseUrl, auth, true, api.AccountApi::class.java).getCustomer().execute()
                }

                val apiResponse = result
                val body = apiResponse.body()

                when {
                    body != null && body["status"] != null && body["status"].asBoolean -> {
                        body["data"]?.let {
                            // The raw data object is kept as JSON text on the auth view model
                            // before it is parsed into Account.
                            a.authViewModel.accountJson = Gson().toJson(it)
                            val account = Gson().fromJson(a.authViewModel.accountJson, Account::class.java)
                            // Statuses other than the three below keep the verify-request
                            // destination; only APPROVED also runs the form's approval step.
                            var navigation = R.id.action_blankFragment_to_verifyRequestFragment
                            when (account.account_verified_status) {
                                "APPROVED" -> {
                                    a.verification().onApproved()
                                    navigation = R.id.action_blankFragment_to_verifyDetailFragment
                                }
                                "PROCESS" -> {
                                    navigation = R.id.action_blankFragment_to_verifyDetailFragment
                                }
                                "REJECTED" -> {
                                    navigation = R.id.action_blankFragment_to_verifyDetailFragment
                                }
                            }
                            a.binding?.navigate(navigation)
                        }
                    }
                    else -> {
                        // Unlike the report body, this branch keeps the body's message when the
                        // error body has none.
                        var message = body?.get("message")?.asString ?: ""
                        if (!apiResponse.isSuccessful) {
                            val errorJson =
                                Gson().fromJson(apiResponse.errorBody()?.string(), ErrorResponse::class.java)
                            errorJson?.message?.let { message = it }
                        }
                        // An expired session restarts MainActivity signed out, as ActionContinuation
                        // does; any other refusal shows the error page, as an exception does.
                        if (app.util.jsonObjectOf(message, "").getString("title") == "Unauthenticated.") {
                            val intent = android.content.Intent(a, id.lanmerio.whitelabel.MainActivity::class.java)
                            intent.putExtra("login", false)
                            // NEW_TASK with CLEAR_TASK replaces the whole task, so back cannot
                            // return to the signed-in screens.
                            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            a.startActivity(intent)
                        } else {
                            a.binding?.navigate(R.id.navigate_to_pageErrorFragment)
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are recorded first and then shown through the error page.
                a.authViewModel.setResponse(app.util.errorReport("get:/customer", e))
                a.binding?.navigate(R.id.navigate_to_pageErrorFragment)
            }
            Unit
        }

        else -> { // 9
            val f = target as AccountUpgradeFragment
            try {
                val auth = f.authViewModel.authorization()
                val result = withContext(Dispatchers.IO) {
                    network.ApiClient.createService(f.authViewModel.baseUrl, auth, true, api.AccountApi::class.java).upgrade().execute()
                }

                val apiResponse = result
                val body = apiResponse.body()

                when {
                    body != null
                            && body["status"] != null
                            && body["status"].asBoolean -> {

                        // On success the server's message is shown under a success title, and the
                        // sheet stays open.
                        val message = body["message"]?.asString ?: ""

                        f.loadingSheet?.showResponse(
                            "Berhasil",
                            message,
                            "success",
                            null
                        )
                    }

                    else -> {

                        var message =
                            body?.get("message")?.asString ?: ""

                        if (!apiResponse.isSuccessful) {

                            // The error body is read as DefaultResponse here, where the report
                            // body uses ErrorResponse.
                            val errorJson =
                                Gson().fromJson(
                                    apiResponse.errorBody()?.string(),
                                    DefaultResponse::class.java
                                )

                            message = errorJson?.message ?: ""
                        }

                        f.loadingSheet?.showResponse(
                            "Gagal",
                            message,
                            "error",
                            null
                        )
                    }
                }
            } catch (e: Exception) {

                // As in the report body, an exception closes the sheet before the error is
                // recorded.
                f.loadingSheet?.dismiss()

                f.authViewModel.setResponse(
                    app.util.errorReport(
                        "POST:/upgrade",
                        e
                    )
                )
            }
            Unit
        }
        }
    }
}

/** The account screen's form view model, which approval acts on. */
private fun AccountActivity.verification() = getViewModel()

/** An approved account gets the result intent that returns to the account menu. */
private fun app.ui.click.AccountFormViewModel.onApproved() = prepareMenuIntent()

/**
 * The help sheet's category list (its MultiTypeAdapter, view type 8, whose items are the Detail
 * rows) as the report task fills it: the rows typed as a list, and the adapter told of changes.
 */
private class CategoryRows(private val adapter: MultiTypeAdapter) {
    // The list from adapter.items is cast once, with no copy, so clear and add act on the list
    // that adapter.items returned; a list of another type throws here.
    @Suppress("UNCHECKED_CAST")
    val items = adapter.items as ArrayList<Any?>

    fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

    // The second argument is an item count, passed straight to the RecyclerView adapter.
    fun notifyItemRangeChanged(start: Int, count: Int) = adapter.notifyItemRangeChanged(start, count)
}
