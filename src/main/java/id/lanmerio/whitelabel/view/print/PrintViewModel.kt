/*
 * Fetches a printable receipt for a product and id, turns it into receipt text and publishes it
 * through LiveData. getDataPrint marks the loader busy and runs the request on the IO dispatcher.
 * Back on the main thread, it either fills resDataPrint and posts a DataPrint built with
 * formatBody, or posts a failure loader. Observers watch the loader for progress and errors and
 * dataPrint for the finished receipt.
 */
package id.lanmerio.whitelabel.view.print

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TransactionApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.payment.NetworkConfig
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient

class PrintViewModel : ViewModel() {
    private val _loader = MutableLiveData<DataLoader>()
    private val _dataPrint = MutableLiveData<DataPrint>()
    /**
     * This is set only after a response whose status is true; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resDataPrint: ResponseJson
    /**
     * Only authorization() reads this; getDataPrint takes its token as a parameter and leaves this
     * unset.
     */
    var token: String? = null

    // The properties get other JVM names so that the getLoader()/getDataPrint() functions below,
    // which PrinterActivity calls, do not clash with them.
    @get:JvmName("getLoaderLiveData")
    val loader: LiveData<DataLoader>
        get() = _loader

    @get:JvmName("getDataPrintLiveData")
    val dataPrint: LiveData<DataPrint>
        get() = _dataPrint

    fun getLoader(): LiveData<DataLoader> = _loader

    fun getDataPrint(): LiveData<DataPrint> = _dataPrint

    // Lays out "key : value" rows, padding keys to the longest one and wrapping values into 20-character lines
    private fun formatBody(body: JsonObject): String {
        // Gson reads every field of body as a string; a nested object or array throws, and
        // getDataPrint's catch reports that as a failure.
        val type: Type = object : TypeToken<Map<String, String>>() {}.type
        val map: Map<String, String> = Gson().fromJson(body, type)

        // The first pass finds the longest key, which sets the width every key is padded to. It
        // also counts the entries so the last row gets no trailing newline.
        var maxKey = 0
        var size = 0
        for ((k) in map) {
            if (maxKey < k.length) {
                maxKey = k.length
            }
            size++
        }

        var c = 0
        var printBody = ""
        for ((k, v) in map) {
            c++
            var v1 = v.trim()
            val aLong = v1.length
            // This is the number of whole 20-character chunks: a 45-character value gives 2, so
            // the loop below runs i = 0, 1, 2 over 0-20, 20-40 and 40-45.
            val roundUp = (aLong / 20).toInt()
            if (roundUp < 1) {
                printBody += String.format("%1\$-" + maxKey + "s %2\$-1s %3\$s", k, ":", v1)
            } else if (aLong >= 20) {
                var offset = 0
                var endRange = 0
                for (i in 0..roundUp) {
                    offset = i * 20
                    endRange = offset + 20
                    // The last pass takes whatever is left; for a value of exactly 40 characters
                    // that remainder is empty and is skipped.
                    if (i == roundUp) {
                        endRange = aLong
                    } else if (endRange > aLong) {
                        endRange = aLong - offset
                    }
                    v1 = v.trim().substring(offset, endRange).trim()
                    if (i > 0 && v1.isNotEmpty()) {
                        printBody = printBody
                            .plus("\n")
                            .plus(String.format("%1\$-" + maxKey + "s %2\$-1s %3\$-" + v1.length + "s", " ", " ", v1))
                    } else {
                        if (v1.isEmpty()) continue
                        printBody += String.format("%1\$-" + maxKey + "s %2\$-1s %3\$-" + v1.length + "s", k, ":", v1)
                    }
                }
            }
            if (c != size) {
                printBody += "\n"
            }
        }

        return printBody
    }

    fun authorization(): String {
        return "Bearer $token"
    }

    fun getDataPrint(
        context: Context,
        token: String,
        product: String,
        id: String,
    ) {
        viewModelScope.launch {
            try {
                // The coroutine runs on the main thread, so the LiveData setters called here and
                // below run there.
                updateLoader(DataLoader(true, null, null, ""))
                val authorization = "Bearer $token"
                // execute() blocks, so the call moves to the IO dispatcher and the result comes
                // back to the main thread.
                val response = withContext(Dispatchers.IO) {
                    ApiClient.createService(
                        NetworkConfig.getApiBaseUrl(context),
                        authorization,
                        true,
                        TransactionApi::class.java,
                    ).printProduct(product, id).execute()
                }

                val resp = response.body()

                if (resp != null) {
                    val status = resp["status"]

                    // Only a status field that is true counts as success; a null body, a missing
                    // status or a false status falls through to the failure handling below.
                    if (status != null && status.asBoolean) {
                        updateLoader(DataLoader(false, null, null, ""))
                        resDataPrint = Gson().fromJson(resp.toString(), ResponseJson::class.java)

                        val name = resDataPrint.detail.name
                        val datetime = resDataPrint.detail.datetime
                        val title = resDataPrint.detail.title
                        val printBody = formatBody(resDataPrint.detail.data)
                        val sn = resDataPrint.detail.sn
                        val footer = resDataPrint.detail.footer
                        // The header is "** name **", the datetime, a blank line and the title;
                        // snLabel and footer keep their defaults.
                        updateDataPrint(
                            DataPrint(
                                name, datetime, title,
                                "** $name **\n$datetime" + "\n" + "\n$title",
                                printBody,
                                sn = sn,
                                footerResponse = footer.uppercase(),
                            )
                        )

                        return@launch
                    }
                }

                val message = resp?.get("message")?.asString ?: ""

                // HTTP errors take their message from the error body parsed as DefaultResponse; a
                // successful reply with a false status uses the body's message, or an empty
                // string.
                if (!response.isSuccessful) {
                    updateLoader(
                        DataLoader(
                            false,
                            "Gagal",
                            Gson().fromJson(
                                response.errorBody()?.string(),
                                DefaultResponse::class.java,
                            )?.message ?: "",
                            "error"
                        )
                    )
                } else {
                    updateLoader(DataLoader(false, "Gagal", message, "error"))
                }
            } catch (e: Exception) {
                // Network, parsing and formatting errors all end here as a failure loader, with
                // "Error" when the exception has no message.
                updateLoader(DataLoader(false, "Gagal", e.message ?: "Error", "error"))
            }
        }
    }

    fun updateDataPrint(print: DataPrint) {
        _dataPrint.value = print
    }

    fun updateLoader(loader: DataLoader) {
        _loader.value = loader
    }

}
