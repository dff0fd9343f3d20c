/*
 * Supplies one of OnboardActivity's view model pieces as a no-argument function, with the kind
 * fixed at construction choosing which piece.
 */
package app.account;

import kotlin.jvm.functions.Function0;

import id.lanmerio.whitelabel.OnboardActivity;

public final class OnboardViewModelProvider implements Function0 {
    public final int kind;
    public final OnboardActivity activity;

    public OnboardViewModelProvider(OnboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the default factory, kind 1 the view model store, and any other value the
        // creation extras; each is read from the activity on every call.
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
