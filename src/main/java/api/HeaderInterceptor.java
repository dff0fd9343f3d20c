/*
 * Adds headers to each request: Accept always, a JSON Content-Type when jsonContent is set, and
 * Authorization when a non-empty value was given.
 */
package api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;



import java.io.IOException;

public final class HeaderInterceptor implements Interceptor {

    public final boolean jsonContent;
    public final String authorization;

    public HeaderInterceptor(boolean jsonContent, String authorization) {
        this.jsonContent = jsonContent;
        this.authorization = authorization;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // newBuilder copies the request, and header() replaces any value already set under the
        // same name instead of adding a second one.
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Accept", "application/json");
        if (jsonContent) {
            builder.header("Content-Type", "application/json");
        }
        String auth = this.authorization;
        // The value is sent exactly as given, with no scheme prefix added, so it must already be a
        // complete header value.
        if (auth != null && auth.length() != 0) {
            builder.header("Authorization", auth);
        }
        return chain.proceed(builder.build());
    }
}
