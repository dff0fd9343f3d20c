package app.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.g0_2
import app.account.AccountViewModel
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ResponseHistoryDeposit
import id.lanmerio.whitelabel.modelnetwork.ResponseListHistoryPascabayar
import id.lanmerio.whitelabel.modelnetwork.ResponseListHistoryPrabayar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransactionHistoryViewModel: ViewModel() {
    var prabayarPage: Int? = null
    var pascabayarPage: Int? = null
    var depositPage: Int? = null

    var startDate: String = ""
    var endDate: String = ""
    var searchKeyword: String = ""

    val prabayarHasNextPage: g0_2<Boolean> = g0_2(false)
    val pascabayarHasNextPage: g0_2<Boolean> = g0_2(false)
    val depositHasNextPage: g0_2<Boolean> = g0_2(false)

    val prabayarLoading: g0_2<Boolean> = g0_2(false)
    val pascabayarLoading: g0_2<Boolean> = g0_2(false)
    val depositLoading: g0_2<Boolean> = g0_2(false)

    // Loading flag shared by all three history lists
    val isLoading: g0_2<Boolean> = g0_2(false)

    val prabayarItems: g0_2<ArrayList<Any>> = g0_2()
    val pascabayarItems: g0_2<ArrayList<Any>> = g0_2()
    val depositItems: g0_2<ArrayList<Any>> = g0_2()

    // Fetch pascabayar transactions
    suspend fun fetchPascabayarHistory(
        account: AccountViewModel,
        page: Int?
    ): Boolean {
        // A repeated request for the page already recorded returns false without a network call. A
        // null page only passes this guard while the recorded page is still null.
        if (pascabayarPage != null && pascabayarPage == page) return false
        // A null page is treated as page 1. For example, a call with null stores 1, so a later
        // call with 1 is skipped by the guard above.
        pascabayarPage = page ?: 1
        // The next-page flag is cleared before the request, so a failed or final page leaves it
        // false.
        pascabayarHasNextPage.l(false)
        try {
            // This flag is shared by all three lists, so one fetch finishing clears it even if
            // another fetch is still running.
            isLoading.l(true)

            pascabayarLoading.l(true)
            val authorization = account.authorization()
            // The request runs on the IO dispatcher, while the loading and next-page flags are
            // updated in the caller's context.
            val response = withContext(Dispatchers.IO) {
                account.service.getPascabayarHistory(
                    authorization ?: "", pascabayarPage, "", "",
                    ""
                )
            }

            val jsonObject = response.body()
            val isSuccess = (jsonObject as? JsonObject)?.get("status")?.asBoolean ?: false
            // When "status" is false but "data" is still a JSON object, parsing continues as if
            // the call succeeded. The early return only applies when "data" is missing or is not
            // an object.
            if (!isSuccess) {
                val data = (jsonObject as? JsonObject)?.get("data")
                if (data == null || !data.isJsonObject) {
                    isLoading.l(false)
                    pascabayarLoading.l(false)
                    // This returns the HTTP result, not the "status" field, so a 2xx reply with
                    // status false still returns true.
                    return response.isSuccessful
                }

            }
            val data = Gson().fromJson(jsonObject?.toString(), ResponseListHistoryPascabayar::class.java)
            appendPascabayarItems(data.data.data)

            // The next-page flag turns back on only when "data.next_page_url" is present and not
            // JSON null. A missing key, a null value or a non-object "data" leaves the flag false.
            if ((response.body() as? JsonObject)?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                pascabayarHasNextPage.l(true)
            }

            isLoading.l(false)
            pascabayarLoading.l(false)

            return response.isSuccessful
        } catch (e: Exception) {
            isLoading.l(false)
            pascabayarLoading.l(false)
            // Any exception, including a parse failure, clears both loading flags and passes the
            // endpoint label and the error to the account before returning false.
            account.setResponse(e_2.f("GET:/transaction/pascabayar", e))
            return false
        }
    }

    // Fetch prabayar transactions
    suspend fun fetchPrabayarHistory(
        account: AccountViewModel,
        page: Int?
    ): Boolean {
        if (prabayarPage != null && prabayarPage == page) return false
        prabayarPage = page ?: 1
        prabayarHasNextPage.l(false)
        try {
            isLoading.l(true)

            prabayarLoading.l(true)
            val authorization = account.authorization()
            val response = withContext(Dispatchers.IO) {
                account.service.getPrabayarHistory(
                    authorization ?: "", prabayarPage,  "", "",
                    ""
                )
            }

            val jsonObject = response.body()
            val isSuccess = (jsonObject as? JsonObject)?.get("status")?.asBoolean ?: false
            if (!isSuccess) {
                val data = (jsonObject as? JsonObject)?.get("data")
                if (data == null || !data.isJsonObject) {
                    isLoading.l(false)
                    prabayarLoading.l(false)
                    return response.isSuccessful
                }

            }
            val data = Gson().fromJson(jsonObject?.toString(), ResponseListHistoryPrabayar::class.java)
            appendPrabayarItems(data.data.data)

            if ((response.body() as? JsonObject)?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                prabayarHasNextPage.l(true)
            }

            isLoading.l(false)
            prabayarLoading.l(false)

            return response.isSuccessful
        } catch (e: Exception) {
            isLoading.l(false)
            prabayarLoading.l(false)
            account.setResponse(e_2.f("GET:/transaction/prabayar", e))
            return false
        }
    }

    // Fetch deposit transactions
    suspend fun fetchDeposits(
        account: AccountViewModel,
        page: Int?
    ): Boolean {
        if (depositPage != null && depositPage == page) return false
        depositPage = page ?: 1
        depositHasNextPage.l(false)
        try {
            isLoading.l(true)

            // Unlike the other two fetches, this one does not set its own list's loading flag to
            // true before the request.
            val authorization = account.authorization()
            val response = withContext(Dispatchers.IO) {
                account.service.getDeposits(
                    authorization ?: "", depositPage, "",
                    "", ""
                )
            }

            val jsonObject = response.body()
            val isSuccess = (jsonObject as? JsonObject)?.get("status")?.asBoolean ?: false
            if (!isSuccess) {
                val data = (jsonObject as? JsonObject)?.get("data")
                if (data == null || !data.isJsonObject) {
                    isLoading.l(false)
                    depositLoading.l(false)
                    return response.isSuccessful
                }

            }
            val data = Gson().fromJson(jsonObject?.toString(), ResponseHistoryDeposit::class.java)
            appendDeposits(data.data.data)

            if ((response.body() as? JsonObject)?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                depositHasNextPage.l(true)
            }

            isLoading.l(false)
            depositLoading.l(false)

            return response.isSuccessful
        } catch (e: Exception) {
            isLoading.l(false)
            depositLoading.l(false)
            account.setResponse(e_2.f("GET:/v2/transaction/deposit", e))
            return false
        }
    }

    // Helper functions - append new page items to the existing list
    fun appendPascabayarItems(newData: List<Any>) {
        val current = pascabayarItems.d()
        // New rows are added to the existing list only when both the list and the new page are
        // non-empty. Otherwise the new page becomes the whole list, which is how page 1 starts a
        // fresh list.
        if (!current.isNullOrEmpty() && newData.isNotEmpty()) {
            pascabayarItems.d()?.addAll(newData)
            pascabayarItems.l(pascabayarItems.d())
        } else {
            // The incoming list is used directly as the stored value rather than copied into a new
            // one.
            pascabayarItems.l(newData as ArrayList<Any>)
        }
    }

    fun appendPrabayarItems(newData: List<Any>) {
        val current = prabayarItems.d()
        if (!current.isNullOrEmpty() && newData.isNotEmpty()) {
            prabayarItems.d()?.addAll(newData)
            prabayarItems.l(prabayarItems.d())
        } else {
            prabayarItems.l(newData as ArrayList<Any>)
        }
    }

    fun appendDeposits(newData: List<Any>) {
        val current = depositItems.d()
        if (!current.isNullOrEmpty() && newData.isNotEmpty()) {
            depositItems.d()?.addAll(newData)
            depositItems.l(depositItems.d())
        } else {
            depositItems.l(newData as ArrayList<Any>)
        }
    }
}
