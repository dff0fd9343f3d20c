/*
 * Replaces CredentialManager.getCredential on API 34 and up so a credential request is parked
 * instead of answered. The callback and executor stay in statics until the test calls pick, which
 * answers with a Google ID token credential built from the given address and name. asked() lets
 * the test wait for the request before picking, and the resetter clears the parked request between
 * tests.
 */
package start;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's credential service (Google accounts), which doesn't run here: a request the app
 * makes waits, as on a device while the account picker is open, until the test picks an account
 * ({@link #pick}). Use with {@code @Config(shadows = CredentialHost.class)}.
 */
@Implements(value = CredentialManager.class, minSdk = 34, isInAndroidSdk = false)
public class CredentialHost {
    /**
     * Statics shared with pick; only the latest request is kept, and a second getCredential
     * replaces the first's callback.
     */
    private static Executor executor;
    private static OutcomeReceiver<GetCredentialResponse, GetCredentialException> pending;

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancel, Executor executor,
            OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        // The request itself and the cancellation signal are not read, so cancelling never reaches
        // the callback.
        CredentialHost.executor = executor;
        pending = callback;
    }

    /** Whether the app has asked for a credential that is not answered yet. */
    public static boolean asked() {
        return pending != null;
    }

    /** The user picks this Google account: the host answers with its credential and a made-up ID token naming the address. */
    public static void pick(String email, String name) {
        GoogleIdTokenCredential account = new GoogleIdTokenCredential.Builder().setId(email).setDisplayName(name).setIdToken(idToken(email, name)).build();
        // Taken and cleared before answering, so asked() is already false when the app's callback
        // runs; pick needs a parked request, or the null executor or callback fails.
        OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback = pending;
        pending = null;
        // Type and data come from the GoogleIdTokenCredential, so the app can rebuild that
        // credential from the response's data.
        executor.execute(() -> callback.onResult(new GetCredentialResponse(new Credential(account.getType(), account.getData()))));
    }

    /** A made-up Google ID token (header.payload.signature) whose payload names the address. */
    public static String idToken(String email, String name) {
        String payload = "{\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        // The header and signature parts are fixed strings; only the middle part varies, and
        // nothing here signs it.
        return "eyJhbGciOiJSUzI1NiJ9." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    @Resetter
    public static void reset() {
        pending = null;
        executor = null;
    }
}
