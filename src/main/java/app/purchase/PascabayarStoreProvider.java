package app.purchase;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import extras.CreationExtras;
import functions.ValueProvider;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import runtime.Lambda;

/**
 * Supplies, by type, one piece a view model lookup needs from the object fragment.R() returns: 0
 * gives its store, 1 its creation extras, any other value its default factory.
 */
public final class PascabayarStoreProvider extends Lambda implements ValueProvider {
    public final PurchasePascabayarFragment fragment;
    public final int type;

    public PascabayarStoreProvider(PurchasePascabayarFragment purchasePascabayarFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = purchasePascabayarFragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ViewModelStore viewModelStore = fragment.R().getViewModelStore();
                // getClass() serves as a null check, so a null result throws here instead of
                // reaching the caller.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras extras = fragment.R().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            default:
                ViewModelProvider.Factory factory = fragment.R().getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
        }
    }
}
