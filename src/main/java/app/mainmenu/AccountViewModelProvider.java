/*
 * Lazily hands AccountFragment parts of the host activity's ViewModel owner, so view models
 * obtained through it live in the activity's store. Each instance returns one part, chosen by its
 * tag.
 */
package app.mainmenu;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;

/**
 * Supplies the host activity's view model store, creation extras and factory to AccountFragment.
 */
public final class AccountViewModelProvider extends Lambda implements Function0 {

    public final int $tag;
    public final AccountFragment fragment;

    public AccountViewModelProvider(AccountFragment fragment, int tag) {
        super(0);
        this.$tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Tag 0 returns the ViewModelStore, tag 1 the default CreationExtras, and any other tag
        // the default factory. Each branch calls requireActivity, which throws if the fragment is
        // detached.
        switch ($tag) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1: {
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            }
            default: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
