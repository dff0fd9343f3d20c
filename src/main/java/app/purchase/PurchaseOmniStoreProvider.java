/*
 * Returns one of three objects from the Omni fragment's host activity, depending on the type code:
 * 0 gives its ViewModelStore, 1 its default CreationExtras, and any other code its default
 * ViewModelProvider.Factory. A view model looked up with these lives in the activity's scope and
 * is shared by its fragments. Each call requires the fragment to be attached, because
 * requireActivity throws otherwise.
 */
package app.purchase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;
import kotlin.jvm.internal.Lambda;

public final class PurchaseOmniStoreProvider extends Lambda implements Function0 {
    public final PurchaseOmniFragment fragment;
    public final int type;

    public PurchaseOmniStoreProvider(PurchaseOmniFragment purchaseOmniFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = purchaseOmniFragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass acts as a null check, so a null store fails here with
                // NullPointerException.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            default:
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
        }
    }
}
