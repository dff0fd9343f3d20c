/*
 * Declares the Retrofit OTP and login-verify calls. Each one posts a JsonObject body to a path
 * relative to the service's base URL and returns a Call of JsonObject.
 */
package app.auth.challenge;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * OTP routes of the white-label sign-up; the routes are the ones the callers name in their error
 * reports ("POST:/auth/register/request-otp", "POST:/auth/register/verify-otp").
 */
public interface APIEndPoints {
    @POST("api/auth/register/request-otp")
    Call<JsonObject> requestOtpRegister(@Body JsonObject body);

    @POST("api/auth/register/verify-otp")
    Call<JsonObject> verifyOtpRegister(@Body JsonObject body);

    /**
     * This posts to the same route as verifyOtpRegister; the two methods differ only in name.
     */
    @POST("api/auth/register/verify-otp")
    Call<JsonObject> verifyMethodChallengeOtpRegister(@Body JsonObject body);

    /**
     * This is the account-restore counterpart of the register verification above.
     */
    @POST("api/auth/restore/verify-otp")
    Call<JsonObject> verifyMethodChallengeOtpRestore(@Body JsonObject body);

    @POST("api/auth/login/verify")
    Call<JsonObject> verifyLogin(@Body JsonObject body);
}
