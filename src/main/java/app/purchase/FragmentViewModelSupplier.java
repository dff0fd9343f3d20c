/*
 * Returns one object from the fragment's host activity on each call, picked by the mode set at
 * construction: mode 0 gives the view model store, mode 1 the default creation extras, and any
 * other mode the default view model provider factory.
 */
package app.purchase;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelSupplier extends Lambda implements Function0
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
        switch (this.mode) {
            default: {
                // requireActivity throws when the fragment has no activity, so invoke must only
                // run while the fragment is attached.
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 0: {
                return this.fragment.requireActivity().getViewModelStore();
            }
        }
    }
}
