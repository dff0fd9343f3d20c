/*
 * Money-movement endpoints cover transfers, send money, deposits, and prepaid, postpaid and omni
 * orders with their check or validate calls, plus histories, summaries and print data, all
 * answered as raw JsonObject. Listing calls page through a page query. Where page is an Integer, a
 * null value is left out of the URL, while an int page is always sent.
 */
package api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionApi {

    @POST("api/transfer")
    Call<JsonObject> createTransfer(@Body JsonObject body);

    @GET("api/transaction/transfer/{id}")
    Call<JsonObject> getTransferById(@Path("id") Number id);

    @GET("api/print/{product}/{id}")
    Call<JsonObject> printProduct(@Path("product") String product, @Path("id") String id);

    @GET("api/v2/payment")
    Call<JsonObject> getPaymentInfo();

    /**
     * The URL api/transaction/transfer also matches getTransactionDetail when transaction is
     * "transfer", so both can reach the same listing; this one always sends page.
     */
    @GET("api/transaction/transfer")
    Call<JsonObject> getTransfers(@Query("page") int page, @Query("keywords") String keywords);

    @POST("api/pascabayar/checkbill")
    Call<JsonObject> checkPascabayarBill(@Body JsonObject body);

    @GET("api/sendmoney/history")
    Call<JsonObject> getSendMoneyHistory(@Query("page") int page, @Query("keywords") String keywords);

    /**
     * The transaction value fills exactly one percent-encoded path segment, and a null page or
     * null keywords are dropped from the query.
     */
    @GET("api/transaction/{transaction}")
    Call<JsonObject> getTransactionDetail(@Path("transaction") String transaction, @Query("page") Integer page, @Query("keywords") String keywords);

    @GET("api/transaction/summary")
    Call<JsonObject> getTransactionSummary(@Query("type") String type);

    @POST("api/prabayar/order")
    Call<JsonObject> createPrepaidOrder(@Body JsonObject body);

    @POST("api/sendmoney/send")
    Call<JsonObject> sendMoney(@Body JsonObject body);

    @GET("api/sendmoney/product")
    Call<JsonObject> getSendMoneyProducts();

    @GET("api/v2/transaction/deposit")
    Call<JsonObject> getDeposits(@Query("page") Integer page, @Query("keywords") String keywords);

    @POST("api/sendmoney/validate")
    Call<JsonObject> validateSendMoney(@Body JsonObject body);

    @POST("api/omni/checkbill")
    Call<JsonObject> checkOmniBill(@Body JsonObject body);

    @POST("api/prabayar-postpaid/check")
    Call<JsonObject> checkPostpaidPrabayar(@Body JsonObject body);

    @POST("api/omni/order")
    Call<JsonObject> createOmniOrder(@Body JsonObject body);

    @POST("api/transfer/check")
    Call<JsonObject> checkTransfer(@Body JsonObject body);

    @GET("api/sendmoney/history/{id}")
    Call<JsonObject> getSendMoneyHistoryById(@Path("id") Number id);

    /**
     * The transaction segment is encoded as in getTransactionDetail, and id is inserted through
     * its toString.
     */
    @GET("api/transaction/{transaction}/{id}")
    Call<JsonObject> getTransactionById(@Path("transaction") String transaction, @Path("id") Number id);

    /**
     * Needs both the id path and a type query; a null type is left out.
     */
    @GET("api/v2/transaction/deposit/{id}")
    Call<JsonObject> getDepositById(@Path("id") Number id, @Query("type") String type);

    @POST("api/prabayar-postpaid/order")
    Call<JsonObject> createPostpaidOrder(@Body JsonObject body);

    @POST("api/pascabayar/paybill")
    Call<JsonObject> payPascabayarBill(@Body JsonObject body);

    @POST("api/v2/deposit")
    Call<JsonObject> createDeposit(@Body JsonObject body);
}
