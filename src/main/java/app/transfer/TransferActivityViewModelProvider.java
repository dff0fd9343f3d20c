/*
 * Supplies one of a TransferActivity's view-model components on demand: kind 0 returns its default
 * factory, kind 1 its ViewModelStore, and any other kind its default CreationExtras. Each call
 * reads the activity again and caches nothing.
 */
package app.transfer;

import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import kotlin.jvm.functions.Function0;

public final class TransferActivityViewModelProvider implements Function0 {
    public final int kind;
    public final TransferActivity activity;

    public TransferActivityViewModelProvider(TransferActivity transferActivity, int kind) {
        this.kind = kind;
        this.activity = transferActivity;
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
