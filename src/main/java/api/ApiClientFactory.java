package api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import network.TokenInterceptor;

import app.parcel.q_2;

import xe.r_2;
import xe.s_2;

public final class ApiClientFactory {

    /**
     * When flag bit 4 is set, apiKey is ignored and no token is passed on. For example, flags = 4
     * gives a null token even if apiKey is set.
     */
    public static AccountApi createAccountApi(Context context, String baseUrl, String apiKey, int flags) {
        // Bit 4 set means the token argument was left out
        String token = (flags & 4) != 0 ? null : apiKey;
        // This fails fast with NullPointerException on a null base URL, before any client is
        // built.
        baseUrl.getClass();
        // Lenient parsing lets Gson accept responses that are not strictly valid JSON.
        Gson gson = new GsonBuilder().setLenient().create();
        r_2 client = new r_2();
        // These three values are 40, 40 and 100 seconds. Other callers may depend on the longer
        // third timeout.
        client.t = ye.g_2.b(40L, TimeUnit.SECONDS);
        client.u = ye.g_2.b(40L, TimeUnit.SECONDS);
        client.v = ye.g_2.b(100L, TimeUnit.SECONDS);
        of.c_2 logger = new of.c_2();
        // Basic level keeps tokens, PINs and passwords out of the log
        logger.b = of.a_2.BASIC;
        // Interceptors run in list order, so the logger sees the request before the token
        // interceptor modifies it.
        client.c.add(logger);
        TokenInterceptor header = new TokenInterceptor(1, token);
        client.c.add(header);
        q_2 b = new q_2(20);
        b.j(baseUrl);
        b.L = new s_2(client);
        b.h(yf.a_2.c(gson));
        Object api = b.l().b(AccountApi.class);
        // This throws if the created service is null, so callers never receive null.
        api.getClass();
        return (AccountApi) api;
    }
}
