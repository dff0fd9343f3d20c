/*
 * Resolves, per call, one activity-level view-model component for a TransferHistoryFragment: the
 * store for kind 0, the default creation extras for kind 1, and the default factory for anything
 * else. Going through requireActivity scopes the resulting view models to the host activity, so
 * state held in them outlives the fragment instance. Calling while the fragment is detached throws
 * IllegalStateException.
 */
package app.transfer;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TransferHistoryFragmentViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final TransferHistoryFragment fragment;

    public TransferHistoryFragmentViewModelProvider(TransferHistoryFragment transferHistoryFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = transferHistoryFragment;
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
