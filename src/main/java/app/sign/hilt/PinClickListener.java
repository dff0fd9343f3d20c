/*
 * One click listener class serves two controls of the PIN screen, and the kind passed at
 * construction picks which one. Kind 0 writes a marker into the fragment's view model and then
 * pops the back stack. Any other kind reads the current client from the auth view model, sets its
 * reset flag, writes it back and moves to the verify method screen.
 */
package app.sign.hilt;

import android.view.View;

import app.account2.AuthFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;

/**
 * Click handler for SignPinFragment. {@code kind} 0 goes back in the sign flow,
 * any other value marks the client for reset and opens the verify method screen.
 */
public final class PinClickListener implements View.OnClickListener {

    /**
     * Set once at construction. 0 takes the back branch and every other value takes the reset
     * branch.
     */
    public final int kind;

    public final SignPinFragment fragment;

    public PinClickListener(SignPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SignPinFragment fragment = this.fragment;
                // The marker is written before the pop, so the screen that comes back into view
                // can read it from the view model.
                fragment.getViewModel().token = "sign";
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                break;
            }
            default: {
                AuthFragment authFragment = this.fragment;

                ApplicationClient applicationClient =
                        (ApplicationClient) authFragment.getAuthViewModel().getClientLiveData().getValue();
                // A null client skips only the flag. The null is still handed to setClient below.
                if (applicationClient != null) {
                    applicationClient.setResetState(Boolean.TRUE);
                }
                authFragment.getAuthViewModel().setClient(applicationClient);
                // The auth fragment is the navigation source, so the sign-in action is resolved
                // against the graph holding this fragment.
                androidx.navigation.fragment.NavHostFragment.findNavController(authFragment).navigate(R.id.action_signInFragment_to_signUpVerifyMethodFragment, null, null);
                break;
            }
        }
    }
}
