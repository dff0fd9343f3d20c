/*
 * Lazily hands a TransferBankFragment the view-model components of its host activity. View models
 * obtained through them are scoped to the activity and shared with its other fragments, not to the
 * fragment itself. Kind 0 yields the ViewModelStore, kind 1 the default CreationExtras, and any
 * other kind the default factory. requireActivity throws IllegalStateException when the fragment
 * is not attached, so calls must happen only while it is.
 */
package app.transfer;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TransferBankViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final TransferBankFragment fragment;

    public TransferBankViewModelProvider(TransferBankFragment transferBankFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = transferBankFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
