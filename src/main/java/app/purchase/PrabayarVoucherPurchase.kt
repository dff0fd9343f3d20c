/*
 * Buys a list of vouchers one at a time for the same phone number, payment code and product,
 * running each request on the IO dispatcher and reading its JSON body. Per-voucher outcomes go
 * into the caller's results map and progress LiveData, while dialogs go through the fragment's
 * request helper. A failed purchase stops the loop, and only when every voucher has an entry does
 * it open history and show a summary.
 */
package app.purchase

import com.google.gson.Gson
import id.lanmerio.whitelabel.model.Voucher
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.HashMap

suspend fun purchaseVouchers(
    fragment: PurchasePrabayarFragment,
    vouchers: ArrayList<Voucher>,
    progress: MutableLiveData<Any?>,
    results: HashMap<Int, String>,
    phoneNumber: String,
    paymentCode: String,
    product: Product
) {
    try {
        val authorization = fragment.authViewModel.authorization()
        // Vouchers are bought strictly in order, and each request waits for the previous one to
        // finish.
        for ((index, voucher) in vouchers.withIndex()) {
            val response = withContext(Dispatchers.IO,
                PurchaseCoroutine(
                    fragment,
                    authorization,
                    voucher,
                    phoneNumber,
                    paymentCode,
                    product,
                    null
                ) as suspend CoroutineScope.() -> Any?
            ) as retrofit2.Response<com.google.gson.JsonObject>

            val jsonObject = response.body()
            val dataObject = jsonObject?.get("data")?.asJsonObject
            val errCode = dataObject?.get("err_code")?.asString

            // Unverified account: close the progress dialog and ask for verification
            if (errCode == "ERR_NOT_VERIFIED") {
                // Skipping without writing a results entry leaves the map short, so the closing
                // summary is not shown unless the caller's map already held entries.
                fragment.requestHelper?.dialog?.run {
                    if (isShowing) dismiss()
                }
                fragment.verifyDialog?.show()
                continue
            }

            val status = jsonObject?.get("status")?.asBoolean ?: false

            if (status) {
                val message = jsonObject?.get("message")?.asString ?: ""
                // A single voucher reports success at once and records nothing in results.
                if (vouchers.size == 1) {
                    fragment.requestHelper?.showResponse("Berhasil", message, "wait", null)
                } else {
                    // With three vouchers all succeeding, progress goes 1, 2, 3 and results gets
                    // keys 0 to 2, so the size check of 3 passes at the end.
                    progress.value = index + 1
                    results[index] = message
                }
            } else {
                var errorMessage = ""
                // The error body is parsed only for a non-2xx reply, so a 2xx reply with status
                // false shows an empty message.
                if (!response.isSuccessful) {
                    val errorResponse = Gson().fromJson(
                        response.errorBody()?.string(),
                        DefaultResponse::class.java
                    )
                    errorMessage = errorResponse?.message ?: ""
                    results[index] = errorMessage
                }
                fragment.requestHelper?.showResponse("Gagal", errorMessage, "error", null)
                // Returning skips the remaining vouchers and the closing summary.
                return
            }
        }

        delay(1000)
        if (results.size == vouchers.size) {
            fragment.getViewModel().openHistory(0)
            fragment.requestHelper?.showResponse(
                "Berhasil",
                "Semua voucher berhasil diproses",
                "wait",
                null
            )
        }
    } catch (e: Exception) {
        // Any exception, such as a failed cast or JSON parse, ends the batch with its message, or
        // "Error" when it has none.
        val errorMsg = e.message ?: "Error"
        fragment.requestHelper?.showResponse("Gagal", errorMsg, "error", null)
    }
}
