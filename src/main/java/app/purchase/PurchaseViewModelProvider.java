/*
 * Supplies the activity's default factory (kind 0), ViewModelStore (kind 1) or default creation
 * extras (any other kind), numbered differently from PurchaseViewModelLambda.
 */
package app.purchase;

import kotlin.jvm.functions.Function0;

import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

public final class PurchaseViewModelProvider implements Function0 {

    public final int kind;

    public final PurchaseActivity activity;

    public PurchaseViewModelProvider(PurchaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return this.activity.getDefaultViewModelProviderFactory();
            default: return this.activity.getDefaultViewModelCreationExtras();
            // Label order does not matter: kind 1 reaches this case even though default is written
            // first.
            case 1: return this.activity.getViewModelStore();

        }
    }
}
