/*
 * Static wrappers over the platform credential and gainmap APIs. They create a credential option
 * of one fixed token type, create a get-credential request builder from a bundle, add options,
 * require a system provider, and wrap a bitmap as a gainmap. The builders come back unbuilt, so
 * callers call build themselves.
 */
package app.compat;

import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.os.Bundle;

public abstract class CredentialHelper {

    public static void prepare() {}

    public static void initPlaceholder() {}

    public static CredentialOption.Builder createGoogleIdOption(Bundle params, Bundle extras) {
        return new CredentialOption.Builder(
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL",
                params, extras);
    }

    public static GetCredentialRequest.Builder newRequestBuilder(Bundle params) {
        return new GetCredentialRequest.Builder(params);
    }

    public static void addOption(GetCredentialRequest.Builder builder, CredentialOption option) {
        builder.addCredentialOption(option);
    }

    public static CredentialOption.Builder withSystemProviderRequired(CredentialOption.Builder builder) {
        // Returns the same builder, so calls can be chained.
        return builder.setIsSystemProviderRequired(true);
    }

    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }

}
