package app.account2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ee.a_2;

import fe.j_2;

/**
 * Takes the store (kind 0), the extras (1) or the factory (other) from the host activity R(), so
 * the view model is shared with that activity.
 */
public final class OwnerStoreSupplier extends j_2 implements a_2 {
    public final int kind;
    public final AuthFragment owner;

    public OwnerStoreSupplier(AuthFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ViewModelStore store = this.owner.R().getViewModelStore();
                store.getClass();
                return store;
            }
            case 1: {
                e3.c_2 extras = this.owner.R().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            }
            default: {
                ViewModelProvider.Factory factory = this.owner.R().getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
            }
        }
    }
}
