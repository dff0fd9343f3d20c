package app.purchase

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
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
                PurchaseCoroutine(fragment, phoneNumber, productCode, customerId, pin, product, 0)
            )

            val b = result.b as JsonObject?
            val errCode = b?.get("data")?.asJsonObject?.get("err_code")?.asString

            // An unverified account closes any open response dialog and shows the verify dialog,
            // ending the submit without a result message.
            if (errCode == "ERR_NOT_VERIFIED") {
                val dialog = fragment.requestHelper?.dialog
                if (dialog?.isShowing == true) {
                    dialog.dismiss()
                }

                fragment.verifyDialog?.show()
                return
            }

            if (b?.get("status")?.asBoolean == true) {

                // On success the history is opened before the message is shown.
                fragment.viewModel.openHistory(0)
                val message = b.get("message")?.asString ?: ""
                fragment.requestHelper?.showResponse("Berhasil", message, "wait", null)

                return
            }

            var message = b?.get("message")?.asString ?: ""

            // When the call was not successful, the message comes from the error body, replacing
            // any message in the response body.
            if (!result.a.l0) {
                val json = result.c?.l()
                // An unparsable or empty error body yields an empty message.
                message = Gson().fromJson(json, DefaultResponse::class.java)?.message ?: ""
            }
            fragment.requestHelper?.showResponse("Gagal", message, "error", null)

        } catch (e: Exception) {

            // Exceptions without a message show "Error".
            val message = e.message ?: "Error"
            fragment.requestHelper?.showResponse("Gagal", message, "error", null)
        }


    }

    // Applies every item that accepts the current data in turn and returns the final data
    suspend fun applyItems(
        data: Any?,
        items: List<s2.c_2>,
        results: ArrayList<q2.e_2>
    ): Any? {
        var current = data
        for (item in items) {
            // Skipped items leave the data unchanged; each accepted item gets its result recorded
            // before it transforms the data.
            if (item.a(current)) {

                results.add(q2.e_2(item, null, 0))
                // Each accepted item receives the output of the previous accepted item, so item
                // order matters.
                current = item.b.c(s2.e_2(item.e.value as SharedPreferences, item.f), current)
            }
        }
        return current
    }
}
