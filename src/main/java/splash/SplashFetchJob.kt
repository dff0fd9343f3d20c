package splash

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.util.errorReport
import app.util.jsonObjectOf
import com.google.gson.Gson
import id.lanmerio.astipayagen.R
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Splash-screen fetch step.
 *
 * kind 0: fetches the assets on the IO dispatcher; on success caches the response and
 *   launches the kind 1 step.
 * kind 1: fetches the care-center data on the IO dispatcher; on success caches it and
 *   hands over to the view model.
 * On failure the error is reported to the view model and the error page is opened.
 *
 * @param kind 0 = assets, 1 = customer service
 */
class SplashFetchJob(
    private val kind: Int,
    private val fragment: SplashScreenFragment
) {

    /**
     * Kind 1 runs only after kind 0 has succeeded and cached its response, so the assets are
     * always stored before the care-center data is fetched.
     */
    suspend fun run() {
        val endpoint = if (kind == 0) "get:/asset" else "get:/care-center"
        try {
            val result = withContext(Dispatchers.IO) {
                SplashAssetFetch(fragment, kind)
            }
            val resp = result.body()
            // A body without a true "status" counts as failure, even if the HTTP call itself went
            // through.
            if (resp != null && resp.get("status")?.asBoolean == true) {
                val sp = fragment.requireActivity()
                    .getSharedPreferences("application", 0)
                val editor = sp.edit()
                if (kind == 0) {
                    editor.putString("assets", resp.toString())
                    editor.commit()
                    // Runs as a new coroutine in the fragment's lifecycle scope, so the kind 1
                    // fetch is cancelled if the fragment is destroyed.
                    fragment.lifecycleScope.launch { SplashFetchJob(1, fragment).run() }
                } else {
                    editor.putString("customerService", resp.toString())
                    editor.commit()
                    editor.apply()
                    fragment.authViewModel.loadSession(fragment.requireContext())
                }
                return
            }
            // The fallback text is "Error" for assets and empty for care-center; a parsed error
            // body below overrides either.
            var msg: String? = (result.body())?.get("message")?.asString ?: if (kind == 0) "Error" else ""
            if (!result.isSuccessful) {
                Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)?.message?.let { msg = it }
            }
            fragment.authViewModel.setResponse(jsonObjectOf(msg ?: "", endpoint))
            NavHostFragment.findNavController(fragment).navigate(R.id.action_splashScreenFragment_to_pageErrorFragment, null, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from parsing the error body, ends on the error page
            // with the endpoint label.
            fragment.authViewModel.setResponse(errorReport(endpoint, e))
            NavHostFragment.findNavController(fragment).navigate(R.id.action_splashScreenFragment_to_pageErrorFragment, null, null)
        }
    }
}
