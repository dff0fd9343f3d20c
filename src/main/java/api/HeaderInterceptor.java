package api;

import androidx.lifecycle.z0_2;

import cf.i;

import u.r1_2;

import xe.n_2;
import xe.z_2;

/**
 * This adds fixed headers to every request passing through the chain.
 */
public final class HeaderInterceptor implements n_2 {

    public final boolean jsonContent;
    public final String authorization;

    public HeaderInterceptor(boolean jsonContent, String authorization) {
        this.jsonContent = jsonContent;
        this.authorization = authorization;
    }

    @Override
    public final z_2 a(i chain) {
        z0_2 builder = chain.e.o();
        // Accept is always set, so the server is asked for JSON even on error responses.
        builder.m("Accept", "application/json");
        // Content-Type is forced only when jsonContent is true, leaving other bodies with their
        // own type.
        if (jsonContent) {
            builder.m("Content-Type", "application/json");
        }
        String auth = this.authorization;
        // Null or empty authorization adds no header, rather than an empty one.
        if (auth != null && auth.length() != 0) {
            builder.m("Authorization", auth);
        }
        return chain.b(new r1_2(builder));
    }
}
