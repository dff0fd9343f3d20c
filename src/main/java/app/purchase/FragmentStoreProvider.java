/*
 * Supplies, on demand, a piece of the host activity's view-model setup: its ViewModelStore in mode
 * 0, its default CreationExtras in mode 1, and its default ViewModelProvider.Factory in any other
 * mode. View models built from these three share the activity's scope, not the fragment's.
 */
package app.purchase;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final int mode;
    public final PurchasePrabayarFragment fragment;

    public FragmentStoreProvider(PurchasePrabayarFragment fragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so invoke must only run while it is attached.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                return viewModelStore;
            case 1:
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                CreationExtras defaultViewModelCreationExtras = requireActivity2.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                FragmentActivity requireActivity3 = this.fragment.requireActivity();
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity3.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
