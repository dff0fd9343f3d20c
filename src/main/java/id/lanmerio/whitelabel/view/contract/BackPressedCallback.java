/*
 * Back-press callback that, once enabled and registered, handles the first back press on its
 * fragment by disabling itself and navigating up one destination in the fragment's NavController.
 * Every kind takes the same path, since the switch has only a default branch.
 */
package id.lanmerio.whitelabel.view.contract;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Back callback group picked by kind, registered on the view lifecycle; enabled says whether it
 * intercepts back presses from the start. Kind 5 (CheckoutFragment) leaves the page by navigating
 * up.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Fragment fragment;

    public BackPressedCallback(int kind, Fragment fragment, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            default:
                // Disabled first so a later back press is not caught again by this callback.
                setEnabled(false);
                // findNavController walks up from the fragment to its NavHostFragment; navigateUp
                // returns to the parent destination.
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
        }
    }
}
