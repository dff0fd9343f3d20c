/*
 * Builds a PrepaidPostpaidApi service on the base URL NetworkConfig gives for the fragment's
 * context, then runs one call synchronously and returns the raw Response. HTTP errors come back
 * inside it, network failures throw IOException from execute, and a detached fragment fails at
 * requireContext.
 */
package splash

import api.PrepaidPostpaidApi
import app.payment.NetworkConfig
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment
import network.ApiClient
import retrofit2.Response

/**
 * One blocking splash request (call it off the main thread): kind 0 fetches the assets
 * ("api/v2/asset"), any other kind the care-center data ("api/care-center").
 */
fun SplashAssetFetch(fragment: SplashScreenFragment, kind: Int): Response<JsonObject> {
    val api = ApiClient.createService(
        NetworkConfig.getApiBaseUrl(fragment.requireContext()),
        null,
        true,
        PrepaidPostpaidApi::class.java,
    )
    val call = if (kind == 0) api.getAsset() else api.getCareCenter()
    return call.execute()
}
