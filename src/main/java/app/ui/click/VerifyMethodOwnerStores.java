/*
 * Supplies, on each invoke, one value from the activity hosting AccountVerifyMethodFragment, in
 * two identical groups of three. Variants 0 and 3 return the ViewModelStore, 1 and 4 return the
 * default CreationExtras, and 2 and every other value return the default
 * ViewModelProvider.Factory. Each group is the trio a ViewModel lookup needs to scope its instance
 * to the activity, so two such lookups in the fragment can each get their own providers.
 */
package app.ui.click;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyMethodOwnerStores extends Lambda implements Function0 {
    // Selects which activity-scoped value this provider returns.
    public final int variant;
    public final AccountVerifyMethodFragment fragment;

    public VerifyMethodOwnerStores(AccountVerifyMethodFragment fragment, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // invoke is only valid while the fragment is attached.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            case 3:
                ViewModelStore viewModelStore2 = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore2;
            case 4:
                CreationExtras defaultViewModelCreationExtras2 = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras2;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
        }
    }
}
