/*
 * Supplier for AccountActivity2's ViewModelLazy. It returns the activity's default factory for
 * kind 0, its view model store for kind 1, and its default creation extras for any other kind.
 */
package app.account2;

import kotlin.jvm.functions.Function0;

public final class ViewModelSource implements Function0 {
    public final int kind;
    public final AccountActivity2 owner;

    public ViewModelSource(AccountActivity2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getDefaultViewModelProviderFactory();
            case 1:
                return this.owner.getViewModelStore();
            default:
                return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
