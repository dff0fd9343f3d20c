/*
 * invoke copies four strings from args into a new Bundle under the names the next screens read,
 * then navigates from the fragment's NavController along the sign-in to verify-method action. The
 * switch has only a default branch, so every kind takes this path. A key missing from args gives a
 * null value in the new bundle, and the caller's bundle is left as it was.
 */
package signup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.astipayagen.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm action of the sign-up offer shown when a Google account is not registered (kind 5):
 * opens the verification step of sign-up with the phone and the Google data.
 */
public final class SignUpOfferListener implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Bundle args;

    public SignUpOfferListener(int kind, Fragment fragment, Bundle args) {
        this.kind = kind;
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Under the names the screens read: the verification screen the phone, the sign-up
                // form the Google account (paramGmail: its ID token, paramName, email).
                Bundle google = new Bundle();
                google.putString("phone", this.args.getString("phoneNumber"));
                google.putString("paramGmail", this.args.getString("gmailToken"));
                google.putString("paramName", this.args.getString("gmailName"));
                google.putString("email", this.args.getString("gmailEmail"));
                // navigate throws IllegalArgumentException when the current destination has no
                // such action, so this must run while the sign-in screen is shown.
                NavHostFragment.findNavController(this.fragment)
                        .navigate(R.id.action_signInFragment_to_signUpVerifyMethodFragment, google);
                return Unit.INSTANCE;
            }
        }
    }
}
