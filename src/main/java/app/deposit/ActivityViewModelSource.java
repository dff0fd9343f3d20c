/*
 * Supplies one of three view-model lookups from the deposit activity, chosen by the kind fixed at
 * construction, and fetches the value anew on every invoke call rather than caching it.
 */
package app.deposit;

import kotlin.jvm.functions.Function0;

import id.lanmerio.whitelabel.view.deposit.DepositActivity;

public final class ActivityViewModelSource implements Function0 {
    // 0 = provider factory, 1 = view model store, anything else = creation extras
    public final int kind;
    public final DepositActivity activity;

    public ActivityViewModelSource(DepositActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls through to the creation extras, so an out-of-range kind
        // never fails here.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
