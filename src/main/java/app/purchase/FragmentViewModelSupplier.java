package app.purchase;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import functions.ValueProvider;
import internal.LambdaBase;

/**
 * Supplies one of the fragment's view-model pieces chosen by mode: 0 the store, 1 the creation
 * extras, any other value the default factory.
 */
public final class FragmentViewModelSupplier extends LambdaBase implements ValueProvider
{
    public final int mode;
    public final PurchasePrabayarPostpaidFragment fragment;
    
    public FragmentViewModelSupplier(final PurchasePrabayarPostpaidFragment fragment, final int n) {
        super(0);
        this.mode = n;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Every mode reads from R(), so the owner it returns must be ready by the time this is
        // invoked.
        switch (this.mode) {
            default: {
                return this.fragment.R().getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.fragment.R().getDefaultViewModelCreationExtras();
            }
            case 0: {
                return this.fragment.R().getViewModelStore();
            }
        }
    }
}
