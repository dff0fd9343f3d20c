/*
 * Reads an on/off flag for the prepaid purchase screen in one of two ways chosen by variant.
 * Variant 0 runs a background request on the IO dispatcher and stores its "enabled" field in the
 * fragment's isLoading. Any other variant asks the fragment's scanHelper, or reuses the stored
 * isLoading value when scanHelper is null.
 */
package app.purchase

import app.ui.bind.BackgroundTask
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OmniFlagChecker(private val variant: Int, private val fragment: PurchasePrabayarFragment) {

    suspend fun run(): Any {

        return when (variant) {
            0 -> checkLoading()
            else -> checkFlag()
        }
    }

    private suspend fun checkLoading() {
        try {
            val task = withContext(Dispatchers.IO, BackgroundTask(fragment, null, 2) as suspend CoroutineScope.() -> Any?)
            val response = (task as retrofit2.Response<*>).body() as JsonObject?
            fragment.isLoading.value = response?.get("enabled")?.asBoolean == true
        } catch (e: Exception) {
            // A missing field, a failed request or a reply of the wrong type all end here, so the
            // flag becomes false instead of keeping an earlier value.
            fragment.isLoading.value = false
        }
    }

    private suspend fun checkFlag(): Boolean {
        val helper = fragment.scanHelper

        if (helper == null) {
            // Without a flag client, fall back to the last known value
            val value = fragment.isLoading.value as Boolean?
            return value == true
        }

        // A null result from checkFlag counts as disabled.
        return helper.checkFlag()?.enabled == true
    }
}
