/*
 * Builds an AccountApi: an OkHttp client with fixed timeouts, a basic logger and a header
 * interceptor, inside Retrofit with a lenient Gson converter.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory {

    /**
     * Each call builds a new OkHttpClient and Retrofit, so callers should keep the returned
     * instance. Example: flags 4 or 5 mask to 4, so no token and no Authorization header; flags 0
     * keeps apiKey.
     */
    public static AccountApi createAccountApi(Context context, String baseUrl, String apiKey, int flags) {
        // Bit 4 set means the token argument was left out
        String token = (flags & 4) != 0 ? null : apiKey;
        // Throws NullPointerException at once on a null base URL.
        baseUrl.getClass();
        // Lenient parsing lets the converter accept JSON that strict Gson rejects.
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(40L, TimeUnit.SECONDS);
        client.readTimeout(40L, TimeUnit.SECONDS);
        client.writeTimeout(100L, TimeUnit.SECONDS);
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // Basic level keeps tokens, PINs and passwords out of the log
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added before the header interceptor, so it wraps it and sees each request before those
        // headers are set.
        client.addInterceptor(logger);
        HeaderInterceptor header = new HeaderInterceptor(true, token);
        client.addInterceptor(header);
        Retrofit.Builder b = new Retrofit.Builder();
        // Retrofit throws IllegalArgumentException here if the base URL does not end in a slash.
        b.baseUrl(baseUrl);
        b.client(client.build());
        b.addConverterFactory(GsonConverterFactory.create(gson));
        Object api = b.build().create(AccountApi.class);
        api.getClass();
        return (AccountApi) api;
    }
}
