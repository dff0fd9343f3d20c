/*
 * Supplies, by kind, the host activity's ViewModelStore (0), default creation extras (1) or
 * default factory (any other value). These are the three inputs a ViewModelProvider takes, so
 * DetailPurchaseFragment gets activity-scoped view models.
 */
package app.purchase;

import kotlin.jvm.functions.Function0;

import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;

import kotlin.jvm.internal.Lambda;

public final class PurchaseViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final DetailPurchaseFragment fragment;

    public PurchaseViewModelLambda(DetailPurchaseFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
