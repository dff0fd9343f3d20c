/*
 * Gives ListContactsFragment view-model pieces from its host activity, so its view model is the
 * activity's instance, the same one other activity-scoped users get. Kind 0 returns the store, 1
 * the creation extras, any other value the factory; the order differs from ActivityStoreProvider,
 * so kind codes are not interchangeable between them.
 */
package app.contact;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.contact.ListContactsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListContactsStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final ListContactsFragment receiver;

    public ListContactsStoreProvider(ListContactsFragment listContactsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = listContactsFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ListContactsFragment listContactsFragment = this.receiver;
        switch (kind) {
            case 0:
                // Needs the fragment attached, as requireActivity throws otherwise.
                ViewModelStore viewModelStore = listContactsFragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = listContactsFragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = listContactsFragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
