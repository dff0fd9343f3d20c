/*
 * Sends the downline requests to the app's server by full URL and turns each raw answer into a
 * typed Retrofit response. haliCall builds a fresh service for every call and runs it with
 * execute, so the calling thread blocks until the answer arrives. haliAnswer then parses a success
 * body with Gson. The extension forms take the authorization from a view model and, for the lists,
 * add the page number.
 */
package ads

import app.payment.NetworkConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.MyApplication
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment
import network.ApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The app's own request helper that the downline jobs call (FetchReferralListJob.kt,
 * SubmitDownlineAction.kt): a route given by its full URL, the answer read as T. The label names the
 * method and the route ("GET:/referral/downline").
 */

/** The app's server, the base URL of the white-label resources without its closing slash. */
val serverUrl: String
    get() = NetworkConfig.getApiBaseUrl(MyApplication.instance).trimEnd('/')

/** The routes the helper sends, by full URL. */
interface HaliApi {
    @GET
    fun get(@Url url: String): Call<ResponseBody>

    @POST
    fun post(@Url url: String, @Body body: JsonObject): Call<ResponseBody>
}

/** A GET with the caller's authorization. */
inline fun <reified T> networkHali(url: String, authorization: String, label: String): Response<T> =
    haliAnswer(haliCall(url, authorization, null, label), T::class.java)

/**
 * A GET of one of the downline lists: the page the view model holds for that list rides along, as
 * DownlineFetchContinuation asks for it (getReferral's `page`): the downline's selectedId, the
 * commissions' selectedTabId, the withdrawals' selectedSortId.
 */
inline fun <reified T> DownlineViewModel.networkHali(url: String, authorization: String, label: String): Response<T> {
    // The page follows the URL's last segment: "/komisi" uses selectedTabId, "/withdrawal" uses
    // selectedSortId, and anything else uses selectedId; a null page becomes 1, so a komisi URL
    // with no tab chosen goes out with ?page=1.
    val page = when {
        url.endsWith("/komisi") -> selectedTabId
        url.endsWith("/withdrawal") -> selectedSortId
        else -> selectedId
    }
    return haliAnswer(haliCall("$url?page=${page ?: 1}", authorization, null, label), T::class.java)
}

/** A POST of the body with the signed-in account's authorization. */
inline fun <reified T> DownlineNewFragment.networkHali(url: String, body: JsonObject, label: String): Response<T> =
    haliAnswer(haliCall(url, authViewModel.authorization(), body, label), T::class.java)

fun haliCall(url: String, authorization: String?, body: JsonObject?, label: String): Response<ResponseBody> {
    // The base URL gets back the single trailing slash Retrofit needs after serverUrl's trimEnd
    // removed all of them; the @Url argument then replaces the path with the caller's full URL.
    val api = ApiClient.createService("$serverUrl/", authorization, true, HaliApi::class.java)
    // A POST goes out only when the label starts with "POST:" and a body is given; any other pair
    // falls back to a GET of the same URL.
    return (if (label.startsWith("POST:") && body != null) api.post(url, body) else api.get(url)).execute()
}

/** A successful answer's body read as T; any other answer keeps its error body. */
fun <T> haliAnswer(res: Response<ResponseBody>, type: Class<T>): Response<T> =
    if (res.isSuccessful) Response.success(Gson().fromJson(res.body()?.string(), type), res.raw())
    else Response.error(res.errorBody()!!, res.raw())
