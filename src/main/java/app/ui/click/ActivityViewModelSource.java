/*
 * Supplies one of an account activity's view-model inputs on demand, chosen by kind: 0 gives the
 * default provider factory, 1 the view-model store, and any other value the default creation
 * extras. Each invoke reads the value from the activity again.
 */
package app.ui.click;

import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.account.AccountActivity;

public final class ActivityViewModelSource implements Function0 {
    public final int kind;
    public final AccountActivity activity;

    public ActivityViewModelSource(AccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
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
