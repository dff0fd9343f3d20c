/*
 * Supplies one of MainActivity's view model pieces on demand as a no-argument function. The kind
 * fixed at construction chooses whether the activity's default factory, its view model store or
 * its default creation extras is returned.
 */
package app.account;

import kotlin.jvm.functions.Function0;

import id.lanmerio.whitelabel.MainActivity;

public final class ActivityViewModelProvider implements Function0 {

    public ActivityViewModelProvider(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 3 give the factory, kinds 1 and 4 give the store, and kind 2 or any other
        // value gives the creation extras. Each call asks the activity again rather than keeping a
        // result.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
    public final int kind;
    public final MainActivity activity;
}
