/*
 * Supplies one of three view-model pieces from a ContactActivity, picked by a kind code fixed at
 * construction, so one class can back several lazy providers.
 */
package app.contact;

import id.lanmerio.whitelabel.view.contact.ContactActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider implements Function0 {
    public final int kind;
    public final ContactActivity receiver;

    public ActivityStoreProvider(ContactActivity contactActivity, int kind) {
        this.kind = kind;
        this.receiver = contactActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the default factory, 1 the view-model store, and any other value the
        // default creation extras.
        switch (this.kind) {
            case 0:
                return this.receiver.getDefaultViewModelProviderFactory();
            case 1:
                return this.receiver.getViewModelStore();
            default:
                return this.receiver.getDefaultViewModelCreationExtras();
        }
    }
}
