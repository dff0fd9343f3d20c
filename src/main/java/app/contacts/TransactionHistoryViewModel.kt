/*
 * Loads three paged transaction histories (prabayar, pascabayar and deposit) from the transaction
 * API and exposes them to observers through LiveData. Each fetch method records the requested
 * page, clears that list's next-page flag, raises the loading flags, and runs the blocking HTTP
 * call on the IO dispatcher. It then parses the JSON body with Gson into a typed response and
 * hands the inner row list to the matching append helper, which extends or replaces the stored
 * list. The next-page flag is set afterwards from the body's next_page_url, and exceptions are
 * passed to the AccountViewModel through setResponse, with false returned.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.TransactionApi
import app.account.AccountViewModel
import app.util.errorReport
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ResponseHistoryDeposit
import id.lanmerio.whitelabel.modelnetwork.ResponseListHistoryPascabayar
import id.lanmerio.whitelabel.modelnetwork.ResponseListHistoryPrabayar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient

/**
 * Every LiveData here is written with postValue, so updates are queued to the main thread and the
 * fetch methods can post from any coroutine context.
 */
class TransactionHistoryViewModel: ViewModel() {
    /**
     * Last page requested for prabayar: null before the first fetch, and it is set before the
     * request is sent.
     */
    @JvmField
    var prabayarPage: Int? = null
    @JvmField
    var pascabayarPage: Int? = null
    @JvmField
    var depositPage: Int? = null

    var startDate: String = ""
    var endDate: String = ""
    var searchKeyword: String = ""
    /**
     * Passed as the keyword argument of the prabayar request and read at call time, so it must be
     * set before calling fetchPrabayarHistory.
     */
    @JvmField
    var prabayarKeyword: String = ""
    @JvmField
    var pascabayarKeyword: String = ""
    @JvmField
    var depositKeyword: String = ""

    /**
     * Becomes true only after a page whose data.next_page_url is present and not JSON null; each
     * fetch first posts false, so it stays false while a request runs or after an error.
     */
    @JvmField
    val prabayarHasNextPage: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val pascabayarHasNextPage: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val depositHasNextPage: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Per-list flag, posted true when a fetch starts and false on every return path of the
     * pascabayar and prabayar fetches.
     */
    @JvmField
    val prabayarLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val pascabayarLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val depositLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    // Loading flag shared by all three history lists
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Accumulated rows for the list; it starts with no value, so the first append takes the
     * replace branch.
     */
    @JvmField
    val prabayarItems: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    @JvmField
    val pascabayarItems: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    @JvmField
    val depositItems: MutableLiveData<ArrayList<Any>> = MutableLiveData()

    // Fetch pascabayar transactions
    suspend fun fetchPascabayarHistory(
        account: AccountViewModel,
        page: Int?
    ): Boolean {
        // A request for the page already recorded is dropped with false: after page 2, calling
        // with 2 returns at once, while 3 proceeds; with a null page the check fails and loading
        // restarts at page 1.
        if (pascabayarPage != null && pascabayarPage == page) return false
        pascabayarPage = page ?: 1
        pascabayarHasNextPage.postValue(false)
        try {
            isLoading.postValue(true)

            pascabayarLoading.postValue(true)
            val authorization = account.authorization()
            // execute() blocks, so it runs inside withContext(Dispatchers.IO); an empty string is
            // sent as authorization when authorization() returns null.
            val response = withContext(Dispatchers.IO) {
                ApiClient.createService(account.baseUrl, authorization ?: "", true, TransactionApi::class.java)
                    .getTransactionDetail("pascabayar", pascabayarPage, pascabayarKeyword).execute()
            }

            val jsonObject = response.body()
            // A missing body, a non-object body or a missing status field all count as not
            // successful.
            val isSuccess = (jsonObject as? JsonObject)?.get("status")?.asBoolean ?: false
            if (!isSuccess) {
                val data = (jsonObject as? JsonObject)?.get("data")
                // With status false and no object under data, the flags are cleared and the HTTP
                // success flag is returned, so the caller can get true although no rows were
                // added; if data is an object, parsing continues.
                if (data == null || !data.isJsonObject) {
                    isLoading.postValue(false)
                    pascabayarLoading.postValue(false)
                    return response.isSuccessful
                }

            }
            // The body is serialized back to a string and parsed into the typed response;
            // data.data is the list of rows for this page.
            val data = Gson().fromJson(jsonObject?.toString(), ResponseListHistoryPascabayar::class.java)
            appendPascabayarItems(data.data.data)

            // If data is not a JSON object, asJsonObject throws and the catch block handles it; a
            // missing or null next_page_url leaves the flag false.
            if ((response.body() as? JsonObject)?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                pascabayarHasNextPage.postValue(true)
            }

            isLoading.postValue(false)
            pascabayarLoading.postValue(false)

            return response.isSuccessful
        } catch (e: Exception) {
            // Any exception here, whether network, parsing or cast, clears both flags, posts an
            // error report tagged with the endpoint to the account, and returns false.
            isLoading.postValue(false)
            pascabayarLoading.postValue(false)
            account.setResponse(errorReport("GET:/transaction/pascabayar", e))
            return false
        }
    }

    // Fetch prabayar transactions
    suspend fun fetchPrabayarHistory(
        account: AccountViewModel,
        page: Int?
    ): Boolean {
        // Same page guard and flow as fetchPascabayarHistory, but with the prabayar fields and the
        // "prabayar" request type.
        if (prabayarPage != null && prabayarPage == page) return false
        prabayarPage = page ?: 1
        prabayarHasNextPage.postValue(false)
        try {
            isLoading.postValue(true)

            prabayarLoading.postValue(true)
            val authorization = account.authorization()
            val response = withContext(Dispatchers.IO) {
                ApiClient.createService(account.baseUrl, authorization ?: "", true, TransactionApi::class.java)
                    .getTransactionDetail("prabayar", prabayarPage, prabayarKeyword).execute()
            }

            val jsonObject = response.body()
            val isSuccess = (jsonObject as? JsonObject)?.get("status")?.asBoolean ?: false
            if (!isSuccess) {
                val data = (jsonObject as? JsonObject)?.get("data")
                if (data == null || !data.isJsonObject) {
                    isLoading.postValue(false)
                    prabayarLoading.postValue(false)
                    return response.isSuccessful
                }

            }
            val data = Gson().fromJson(jsonObject?.toString(), ResponseListHistoryPrabayar::class.java)
            appendPrabayarItems(data.data.data)

            if ((response.body() as? JsonObject)?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                prabayarHasNextPage.postValue(true)
            }

            isLoading.postValue(false)
            prabayarLoading.postValue(false)

            return response.isSuccessful
        } catch (e: Exception) {
            isLoading.postValue(false)
            prabayarLoading.postValue(false)
            account.setResponse(errorReport("GET:/transaction/prabayar", e))
            return false
        }
    }

    // Fetch deposit transactions
    suspend fun fetchDeposits(
        account: AccountViewModel,
        page: Int?
    ): Boolean {
        // Same page guard as the other fetches; the request goes through getDeposits, with the
        // page defaulting to 1.
        if (depositPage != null && depositPage == page) return false
        depositPage = page ?: 1
        depositHasNextPage.postValue(false)
        try {
            isLoading.postValue(true)

            val authorization = account.authorization()
            val response = withContext(Dispatchers.IO) {
                ApiClient.createService(account.baseUrl, authorization ?: "", true, TransactionApi::class.java)
                    .getDeposits(depositPage ?: 1, depositKeyword).execute()
            }

            val jsonObject = response.body()
            val isSuccess = (jsonObject as? JsonObject)?.get("status")?.asBoolean ?: false
            if (!isSuccess) {
                val data = (jsonObject as? JsonObject)?.get("data")
                if (data == null || !data.isJsonObject) {
                    isLoading.postValue(false)
                    depositLoading.postValue(false)
                    return response.isSuccessful
                }

            }
            val data = Gson().fromJson(jsonObject?.toString(), ResponseHistoryDeposit::class.java)
            appendDeposits(data.data.data)

            if ((response.body() as? JsonObject)?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                depositHasNextPage.postValue(true)
            }

            isLoading.postValue(false)
            depositLoading.postValue(false)

            return response.isSuccessful
        } catch (e: Exception) {
            isLoading.postValue(false)
            depositLoading.postValue(false)
            account.setResponse(errorReport("GET:/v2/transaction/deposit", e))
            return false
        }
    }

    // Helper functions - append new page items to the existing list
    fun appendPascabayarItems(newData: List<Any>) {
        // When the current list has rows and the new page is not empty, the rows are added to that
        // same list in place and it is reposted. Otherwise the new page replaces it: 10 rows plus
        // 10 gives 20, but 10 rows plus an empty page leaves an empty list.
        val current = pascabayarItems.value
        if (!current.isNullOrEmpty() && newData.isNotEmpty()) {
            pascabayarItems.value?.addAll(newData)
            pascabayarItems.postValue(pascabayarItems.value)
        } else {
            // The incoming list is cast to ArrayList and stored itself, so later appends change
            // that same list object.
            pascabayarItems.postValue(newData as ArrayList<Any>)
        }
    }

    /**
     * Same extend-or-replace rule as appendPascabayarItems, applied to prabayarItems.
     */
    fun appendPrabayarItems(newData: List<Any>) {
        val current = prabayarItems.value
        if (!current.isNullOrEmpty() && newData.isNotEmpty()) {
            prabayarItems.value?.addAll(newData)
            prabayarItems.postValue(prabayarItems.value)
        } else {
            prabayarItems.postValue(newData as ArrayList<Any>)
        }
    }

    /**
     * Same extend-or-replace rule as appendPascabayarItems, applied to depositItems.
     */
    fun appendDeposits(newData: List<Any>) {
        val current = depositItems.value
        if (!current.isNullOrEmpty() && newData.isNotEmpty()) {
            depositItems.value?.addAll(newData)
            depositItems.postValue(depositItems.value)
        } else {
            depositItems.postValue(newData as ArrayList<Any>)
        }
    }
}
