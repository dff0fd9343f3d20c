/*
 * Declares the account, sign-in, PIN, OTP, referral and profile endpoints as Retrofit calls, and
 * each call answers with a raw Gson JsonObject that callers read by field name. Paths have no
 * leading slash, so they resolve against the base URL given to ApiClientFactory, whose client adds
 * the JSON and Authorization headers. The caller must execute or enqueue every call itself, except
 * getLiveData, which enqueues getCustomer on its own and hands the result to observers.
 */
package api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface AccountApi {

    @POST("api/v4/customer/pin/request-code")
    Call<JsonObject> requestPinCode(@Body JsonObject body);

    @POST("api/v3/auth/register-otp-verify")
    Call<JsonObject> verifyRegisterOtp(@Body JsonObject body);

    @POST("api/auth/delete")
    Call<JsonObject> deleteAccount(@Body JsonObject body);

    @POST("api/password")
    Call<JsonObject> changePassword(@Body JsonObject body);

    @GET("api/customer")
    Call<JsonObject> getCustomer();

    @POST("api/v4/auth/restore")
    Call<JsonObject> restoreAccount(@Body JsonObject body);

    @POST("api/v2/auth/pin")
    Call<JsonObject> setPin(@Body JsonObject body);

    @GET("api/v4/auth/otp-chalenge")
    Call<JsonObject> getRestoreOtpChallenge();

    @POST("api/referral/update")
    Call<JsonObject> updateReferral(@Body JsonObject body);

    @POST("api/v2/customer/pin-trx/modify")
    Call<JsonObject> modifyTransactionPin(@Body JsonObject body);

    @POST("api/v4/auth/restore-otp-request")
    Call<JsonObject> requestRestoreOtp(@Body JsonObject body);

    @POST("api/v2/auth/reset-pin")
    Call<JsonObject> resetPin(@Body JsonObject body);

    @POST("api/v4/auth/login")
    Call<JsonObject> login(@Body JsonObject body);

    @POST("api/v3/auth/register-otp-request")
    Call<JsonObject> requestRegisterOtp(@Body JsonObject body);

    @POST("api/v2/customer/pin/validate-code")
    Call<JsonObject> validatePinCode(@Body JsonObject body);

    @GET("api/v3/auth/otp-chalenge")
    Call<JsonObject> getRegisterOtpChallenge();

    @POST("api/customer/gmail_sync")
    Call<JsonObject> syncGmail(@Body JsonObject body);

    @POST("api/v4/auth/register")
    Call<JsonObject> register(@Body JsonObject body);

    @POST("api/v2/customer/pin/modify")
    Call<JsonObject> modifyPin(@Body JsonObject body);

    @POST("api/v3/auth/register-gmail")
    Call<JsonObject> registerGmail(@Body JsonObject body);

    @POST("api/v4/auth/restore-otp-verify")
    Call<JsonObject> verifyRestoreOtp(@Body JsonObject body);

    @GET("api/auth/sender")
    Call<JsonObject> getAuthSender();

    @POST("api/referral/create")
    Call<JsonObject> createReferral(@Body JsonObject body);

    @POST("api/v2/customer/pin-trx/request")
    Call<JsonObject> requestTransactionPin(@Body JsonObject body);

    /**
     * This takes a RequestBody rather than JsonObject, so it is serialized by its converter and not
     * built as JSON by hand.
     */
    @POST("api/verification/data-diri")
    Call<JsonObject> submitPersonalData(@Body RequestBody body);

    @POST("api/auth/logout")
    Call<JsonObject> logout();

    @POST("api/v4/auth/register-check")
    Call<JsonObject> checkRegister(@Body JsonObject body);

    @POST("api/withdrawal")
    Call<JsonObject> withdraw(@Body JsonObject body);

    /**
     * Shares its path with updateOutletDataByJson below. This one passes a caller-built
     * RequestBody through unchanged, while that one sends a JsonObject serialized by the Gson
     * converter.
     */
    @POST("api/update-data-outlet")
    Call<JsonObject> updateOutletData(@Body RequestBody body);

    @POST("api/update-firebase-token")
    Call<JsonObject> updateFirebaseToken(@Body JsonObject body);

    @POST("api/upgrade")
    Call<JsonObject> upgrade();

    @POST("api/v3/auth/login-gmail")
    Call<JsonObject> loginGmail(@Body JsonObject body);

    @POST("api/markup-global")
    Call<JsonObject> updateMarkupGlobal(@Body JsonObject body);

    @POST("api/v2/auth/phone-number")
    Call<JsonObject> updatePhoneNumber(@Body JsonObject body);

    @POST("api/update-data-outlet")
    Call<JsonObject> updateOutletDataByJson(@Body JsonObject body);

    /**
     * Questions are fetched with a POST, so any filter travels in the JSON body rather than in the
     * query string.
     */
    @POST("api/question")
    Call<JsonObject> getQuestions(@Body JsonObject body);

    /**
     * The signed-in user's data (GET api/customer) as live data, posted when the answer arrives;
     * the home screen observes it before its verify and transfer checks.
     */
    default LiveData<JsonObject> getLiveData() {
        // Each call makes a new holder and sends a new GET, so nothing is cached or shared between
        // calls. Observers see no value until the answer or the failure arrives.
        MutableLiveData<JsonObject> data = new MutableLiveData<>();
        getCustomer().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // postValue works from any thread. On a non-2xx status Retrofit returns a null
                // body, so an error answer reaches observers as null, just like a network failure.
                data.postValue(response.body());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failure posts null instead of leaving the value unset, so observers must read
                // null as "no customer data", whatever the cause.
                data.postValue(null);
            }
        });
        return data;
    }
}
