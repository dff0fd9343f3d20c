/*
 * Static factory for Retrofit services: each call builds a new OkHttp client with fixed timeouts,
 * basic logging and the header interceptor, then a Gson-backed Retrofit for the given base URL.
 * execute runs a built call synchronously without a checked exception in its signature.
 */
package network;

import api.HeaderInterceptor;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for the app's server: base URL, "Bearer ..." authorization header
 * (none when null or empty) and, when jsonContent is true, a JSON Content-Type on every request.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static <T> T createService(String baseUrl, String authorization, boolean jsonContent, Class<T> service) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Connect and read each time out after 40 seconds; writing a request body may take up to
        // 100 seconds.
        client.connectTimeout(40L, TimeUnit.SECONDS);
        client.readTimeout(40L, TimeUnit.SECONDS);
        client.writeTimeout(100L, TimeUnit.SECONDS);
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines with their timing, not headers or bodies.
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.addInterceptor(logger);
        client.addInterceptor(new HeaderInterceptor(jsonContent, authorization));
        // Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of failing
        // the parse.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(service);
    }

    /** Same as createService. */
    public static <T> T create(String baseUrl, String authorization, boolean jsonContent, Class<T> service) {
        return createService(baseUrl, authorization, jsonContent, service);
    }

    /**
     * Runs the call on the calling thread (never the main thread). An IOException reaches the
     * caller unchanged but undeclared, as Kotlin callers see Call.execute().
     */
    public static <T> Response<T> execute(Call<T> call) {
        try {
            return call.execute();
        } catch (IOException e) {
            throw ApiClient.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
