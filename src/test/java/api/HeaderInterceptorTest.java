/*
 * Runs HeaderInterceptor inside a real OkHttpClient whose last interceptor records the request and
 * answers it itself, so no request leaves the process. A true flag and a non-empty token add
 * Content-Type and Authorization, false and an empty token leave both out, and Accept is set
 * either way.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class HeaderInterceptorTest {

    private static Request send(HeaderInterceptor interceptor) throws IOException {
        AtomicReference<Request> seen = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    // Application interceptors run in the order added, so this one sees the
                    // request after HeaderInterceptor has changed it, and by returning a response
                    // it ends the chain.
                    seen.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();
        // The response is closed so its body is released; only the recorded request is used.
        client.newCall(new Request.Builder().url("https://example.test/api/customer").build()).execute().close();
        return seen.get();
    }

    @Test
    public void addsJsonHeadersAndAuthorization() throws IOException {
        Request request = send(new HeaderInterceptor(true, "Bearer abc"));
        assertEquals("application/json", request.header("Accept"));
        assertEquals("application/json", request.header("Content-Type"));
        assertEquals("Bearer abc", request.header("Authorization"));
    }

    @Test
    public void leavesOutEmptyAuthorizationAndContentType() throws IOException {
        Request request = send(new HeaderInterceptor(false, ""));
        assertEquals("application/json", request.header("Accept"));
        assertNull(request.header("Content-Type"));
        assertNull(request.header("Authorization"));
    }
}
