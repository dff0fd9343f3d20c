/*
 * Supplies, on each invoke, one value from the activity hosting VerifyRequestFragment: variant 0
 * returns the ViewModelStore, 1 the default CreationExtras, and any other value the default
 * ViewModelProvider.Factory. Used together, these give the fragment a ViewModel scoped to the
 * activity, shared with every other user of that store.
 */
package app.ui.click;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyRequestOwnerStores extends Lambda implements Function0 {
    // Selects which activity-scoped value this provider returns.
    public final int variant;
    public final VerifyRequestFragment fragment;

    public VerifyRequestOwnerStores(VerifyRequestFragment fragment, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke is only valid while it is attached.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
