/*
 * Submits a prepaid purchase on the IO dispatcher and turns the reply into UI on the fragment. An
 * ERR_NOT_VERIFIED code inside data swaps the request dialog for the verify dialog. A true status
 * opens history and shows a success response. Any other reply shows an error taken from the body,
 * or from the parsed error body when the HTTP call was unsuccessful. applyItems separately chains
 * DataMigration steps over a value.
 */
package app.purchase

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseSubmitter(
    private val fragment: PurchasePrabayarFragment,
    private val phoneNumber: String,
    private val productCode: String,
    private val customerId: String,
    private val pin: String,
    private val product: Product?
) {

    suspend fun submit() {

        try {
            val result = withContext(
                Dispatchers.IO,
                PurchaseCoroutine(fragment, phoneNumber, productCode, pin, customerId, product, null, 0) as suspend CoroutineScope.() -> Any?
            )

            val b = (result as retrofit2.Response<*>).body() as JsonObject?
            val errCode = b?.get("data")?.asJsonObject?.get("err_code")?.asString

            // This is checked before status, so an unverified reply goes to verification even when
            // status is true.
            if (errCode == "ERR_NOT_VERIFIED") {
                val dialog = fragment.requestHelper?.dialog
                if (dialog?.isShowing == true) {
                    dialog.dismiss()
                }

                fragment.verifyDialog?.show()
                return
            }

            if (b?.get("status")?.asBoolean == true) {

                fragment.getViewModel().openHistory(0)
                val message = b.get("message")?.asString ?: ""
                fragment.requestHelper?.showResponse("Berhasil", message, "wait", null)

                return
            }

            var message = b?.get("message")?.asString ?: ""

            // For an unsuccessful reply, the error body's message replaces the body message. A
            // null error body makes Gson return null, which leaves the message empty.
            if (!result.isSuccessful) {
                val json = result.errorBody()?.string()
                message = Gson().fromJson(json, DefaultResponse::class.java)?.message ?: ""
            }
            fragment.requestHelper?.showResponse("Gagal", message, "error", null)

        } catch (e: Exception) {

            // Exceptions without a message still show non-empty text.
            val message = e.message ?: "Error"
            fragment.requestHelper?.showResponse("Gagal", message, "error", null)
        }


    }

    // Applies every item that accepts the current data in turn and returns the final data
    suspend fun applyItems(
        data: Any?,
        items: List<androidx.datastore.core.DataMigration<Any?>>,
        results: ArrayList<Any?>
    ): Any? {
        var current = data
        for (item in items) {
            if (item.shouldMigrate(current)) {

                // The item is recorded before migrate runs, so results already lists it if migrate
                // throws. With items A and B where only B accepts, results holds [B] and B's
                // output is returned.
                results.add(item)
                current = item.migrate(current)
            }
        }
        return current
    }
}
