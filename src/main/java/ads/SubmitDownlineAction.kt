/*
 * Sends a new downline's name, phone, email and two markup values to the server and reports the
 * outcome through the fragment's loadingSheet. The POST runs on Dispatchers.IO; a true status
 * shows the server's message as a success. Otherwise the sheet is dismissed and the server's
 * validation errors go to fillForm, or its message is shown.
 */
package ads

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun DownlineNewFragment.submitDownline(
    v: View?,
    strName: String,
    strPhone: String,
    strEmail: String,
    strMarkupPrabayar: String,
    strMarkupPaskabayar: String
) = try {

    val body = JsonObject().apply {
        addProperty("name", strName)
        addProperty("phone", strPhone)
        addProperty("email", strEmail)
        addProperty("markup_prabayar", strMarkupPrabayar)
        addProperty("markup_pascabayar", strMarkupPaskabayar)
    }

    val res: Response<JsonObject> = withContext(Dispatchers.IO) {
        networkHali<JsonObject>(
            serverUrl + "/api/downline",
            body,
            "POST:/api/newDownline"
        )
    }

    if (res.body()?.get("status")?.asBoolean == true) {
        loadingSheet?.showResponse(
            "Berhasil",
            res.body()?.get("message")?.asString ?: "",
            "success",
            null
        )
    } else {
        loadingSheet?.dismiss()
        // The error JSON comes from the returned body when there is one, else from the error body
        // text.
        var errServer = Gson().fromJson(
            res.body()?.toString() ?: res.errorBody()?.string(),
            ErrorResponse::class.java
        )
        // Validation errors go back into the form, anything else is shown as a message
        errServer.errors?.let { fillForm(it) }
            ?: run {
                loadingSheet?.showResponse(
                    "Gagal",
                    errServer.message ?: "Unknown error",
                    "error",
                    null
                )
            }
    }
} catch (ch: Exception) {
    // Any exception from the request or from parsing the error reply lands here and is shown with
    // its message, or "Error" when it has none.
    loadingSheet?.showResponse(
        "Gagal",
        ch.message ?: "Error",
        "error",
        null
    )
}
