package app.purchase

import app.ui.bind.BackgroundTask
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OmniFlagChecker(private val variant: Int, private val fragment: PurchasePrabayarFragment) {

    /**
     * Variant 0 updates the loading state and returns Unit; any other value returns the flag as a
     * Boolean.
     */
    suspend fun run(): Any {

        return when (variant) {
            0 -> checkLoading()
            else -> checkFlag()
        }
    }

    private suspend fun checkLoading() {
        try {
            val task = withContext(Dispatchers.IO, BackgroundTask(fragment, 2))
            // A missing body or a missing or false "enabled" field sets the state to false.
            val response = task.b as JsonObject?
            fragment.isLoading.k(response?.get("enabled")?.asBoolean == true)
        } catch (e: Exception) {
            // Any failure also sets false, so the state never stays unset after an error.
            fragment.isLoading.k(false)
        }
    }

    private suspend fun checkFlag(): Boolean {
        val helper = fragment.scanHelper

        if (helper == null) {
            // Without a flag client, fall back to the last known value
            val value = fragment.isLoading.d() as Boolean?
            return value == true
        }

        // A null result from the flag client counts as disabled.
        return helper.checkFlag()?.enabled == true
    }
}
