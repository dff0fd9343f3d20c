/*
 * OkHttp interceptor that rebuilds each outgoing request with a JSON Accept header and, when the
 * private "account" preferences hold a token, a Bearer Authorization header, then passes the
 * rebuilt request on down the chain.
 */
package interceptors;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the injected API client (ServiceFactory), written from its caller: the client has
 * only the application context, so each request carries the signed-in user's token from the
 * "account" preferences (kind 0), as the app's other clients send it.
 */
public final class ContextInterceptor implements Interceptor {
    public final int kind;
    public final Context context;

    public ContextInterceptor(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("Accept", "application/json");
        // Read on every request, so a token stored or cleared after sign-in applies from the next
        // call; mode 0 is MODE_PRIVATE.
        String token = this.context.getSharedPreferences("account", 0).getString("token", null);
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        return chain.proceed(builder.build());
    }
}
