/*
 * Provides the PIN fragment's host-activity ViewModelStore for kind 0, its default CreationExtras
 * for kind 1, and its default ViewModelProvider.Factory for anything else. The values come from
 * the activity, not the fragment, and are read again on each invoke. requireActivity throws
 * IllegalStateException if the fragment is detached, and getClass() turns a null result into an
 * immediate NullPointerException.
 */
package app.ui.click;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.account.AccountPinFragment;

public final class PinViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final AccountPinFragment fragment;

    public PinViewModelSupplier(AccountPinFragment fragment, int kind) {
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
