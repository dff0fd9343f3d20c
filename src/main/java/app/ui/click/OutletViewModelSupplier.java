/*
 * Supplies view-model plumbing taken from the outlet fragment's host activity rather than the
 * fragment, so callers can resolve view models in the activity's store. Kind 0 returns the
 * activity's ViewModelStore, 1 its default CreationExtras, and any other value its default
 * factory. Each branch calls requireActivity, which throws IllegalStateException when the fragment
 * is not attached, and then fails fast through getClass() on a null result.
 */
package app.ui.click;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.account.AccountOutletFragment;

public final class OutletViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final AccountOutletFragment fragment;

    public OutletViewModelSupplier(AccountOutletFragment fragment, int kind) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }

}
