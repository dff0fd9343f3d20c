package app.contacts;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import e3.CreationExtras;

import ee.Function0;

import fe.Lambda;

/**
 * Supplies ViewModel dependencies from the activity returned by R(). Kinds 0 to 2 and 3 to 5
 * return the same three values, so both ViewModels are scoped to the activity and shared with
 * other fragments on it.
 */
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
        switch (this.kind) {
            case 0:
                viewModelStore = this.owner.R().getViewModelStore();
                return viewModelStore;
            case 1:
                creationExtras = this.owner.R().getDefaultViewModelCreationExtras();
                return creationExtras;
            case 2:
                factory = this.owner.R().getDefaultViewModelProviderFactory();
                return factory;
            case 3:
                viewModelStore = this.owner.R().getViewModelStore();
                return viewModelStore;
            case 4:
                creationExtras = this.owner.R().getDefaultViewModelCreationExtras();
                return creationExtras;
            default:
                factory = this.owner.R().getDefaultViewModelProviderFactory();
                return factory;
        }
    }
}
