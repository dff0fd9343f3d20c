/*
 * Supplies the three parts ViewModelLazy needs for HistoryListFragment's two view models, each
 * taken from the host activity. Kinds 0 and 3 return its ViewModelStore, 1 and 4 its default
 * CreationExtras, and 2, 5 or any other kind its default factory. Each call goes through
 * requireActivity, so it throws IllegalStateException if the fragment is not attached when a view
 * model is first resolved.
 */
package app.contacts;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelProducer extends Lambda implements Function0 {
    public final int kind;
    public final HistoryListFragment owner;

    public ViewModelProducer(HistoryListFragment historyListFragment, int kind) {
        super(0);
        this.kind = kind;
        this.owner = historyListFragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        CreationExtras creationExtras;
        ViewModelProvider.Factory factory;
        // Kinds 0 to 2 serve TransactionHistoryViewModel and 3 to 5 CategoryCallback; both sets
        // return the same activity objects.
        switch (this.kind) {
            case 0:
                viewModelStore = this.owner.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                creationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            case 2:
                factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            case 3:
                viewModelStore = this.owner.requireActivity().getViewModelStore();
                return viewModelStore;
            case 4:
                creationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            default:
                factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
        }
    }
}
