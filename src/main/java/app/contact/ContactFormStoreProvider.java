/*
 * Supplies view-model pieces for ContactFormFragment taken from its host activity rather than from
 * the fragment itself, so a view model built with them is shared with anything else using that
 * activity's store. The kind code picks the piece: 0 the store, 1 the creation extras, anything
 * else the factory.
 */
package app.contact;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.contact.ContactFormFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactFormStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final ContactFormFragment receiver;

    public ContactFormStoreProvider(ContactFormFragment contactFormFragment, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = contactFormFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ContactFormFragment contactFormFragment = this.receiver;
        switch (kind) {
            case 0:
                // requireActivity throws if the fragment is not attached, so this must run only
                // while it is.
                ViewModelStore viewModelStore = contactFormFragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = contactFormFragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = contactFormFragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
