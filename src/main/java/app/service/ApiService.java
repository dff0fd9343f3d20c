/*
 * Retrofit interface whose annotated methods each map to one HTTP route relative to the client's
 * base URL and return a Call that the caller must enqueue or execute. The only default method
 * builds a JSON body and delegates to the annotated deleteAccount overload.
 */
package app.service;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Routes of the account, contact and deposit screens run by app.request.ApiRequestLambda; each
 * route is the one its caller names in its error report. The String bodies are sent as the
 * callers pass them; the account deletion's reason goes as {reason}.
 */
public interface ApiService {
    @POST("api/auth/delete")
    Call<JsonObject> deleteAccount(@Body JsonObject body);

    /** The account deletion with the reason the user typed, sent as {reason}. */
    default Call<JsonObject> deleteAccount(String reason) {
        // The reason goes in as a JSON string property; Gson's addProperty stores a null reason as
        // JSON null.
        JsonObject body = new JsonObject();
        body.addProperty("reason", reason);
        return deleteAccount(body);
    }

    /**
     * A String body is turned into request bytes by whichever converter the Retrofit instance was
     * built with.
     */
    @POST("api/pin")
    Call<JsonObject> savePin(@Body String pin);

    @GET("api/setting")
    Call<JsonObject> getSetting();

    @POST("api/verification/data-diri")
    Call<JsonObject> submitVerification(@Body MultipartBody body);

    /**
     * The int goes into the query string, so page 2 requests api/info?page=2.
     */
    @GET("api/info")
    Call<JsonObject> loadPage(@Query("page") int page);

    /** A page of the favourite contacts; a null keywords value is left out of the query (no filter). */
    @GET("api/cf/contacts")
    Call<JsonObject> getContacts(@Query("page") int page, @Query("keywords") String keywords);

    @POST("api/v2/deposit")
    Call<JsonObject> submitDeposit(@Body String data);

    @GET("api/v2/payment")
    Call<JsonObject> getPayments();
}
