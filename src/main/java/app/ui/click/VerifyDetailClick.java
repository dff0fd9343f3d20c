/*
 * Handles three buttons of VerifyDetailFragment. Variants 0 and 1 both pass the click to the
 * activity's OnBackPressedDispatcher, which runs any registered back callbacks before the default
 * back behaviour. Any other value navigates along action_blankFragment_to_verifyRequestFragment
 * with no arguments or options.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.VerifyDetailFragment;

public final class VerifyDetailClick implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int variant;
    public final VerifyDetailFragment fragment;

    public VerifyDetailClick(VerifyDetailFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host, and navigate throws if the action is not valid from the current
                // destination.
                NavController navController = NavHostFragment.findNavController(this.fragment);
                int action = R.id.action_blankFragment_to_verifyRequestFragment;
                navController.navigate(action, (Bundle) null, (NavOptions) null);
                return;
        }
    }
}
