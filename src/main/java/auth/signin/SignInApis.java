/*
 * Exposes the Google Sign-In API from Auth as a single static constant.
 */
package auth.signin;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.common.api.Api;

public abstract class SignInApis {
    public static final Api SIGN_IN_API;

    static {
        SIGN_IN_API = Auth.GOOGLE_SIGN_IN_API;
    }
}
