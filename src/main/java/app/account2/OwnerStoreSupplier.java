/*
 * Supplier for AuthFragment's ViewModelLazy. It returns the host activity's view model store, its
 * default creation extras, or its default factory, so the fragment resolves the activity's view
 * model instance.
 */
package app.account2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
    /**
     * 0 gives the store, 1 the extras, and any other value the factory.
     */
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
                // requireActivity throws if the fragment is not attached. Each getClass call
                // throws on a null result.
                ViewModelStore store = this.owner.requireActivity().getViewModelStore();
                store.getClass();
                return store;
            }
            case 1: {
                CreationExtras extras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            }
            default: {
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
            }
        }
    }
}
