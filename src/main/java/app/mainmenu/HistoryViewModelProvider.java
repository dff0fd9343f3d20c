/*
 * Lazily supplies HistoryFragment with parts of the host activity's ViewModel owner, so view
 * models created through it live in the activity's store. The tags form two sets of three, 0–2 and
 * 3–5.
 */
package app.mainmenu;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;

/**
 * Supplies the host activity's view model store, creation extras and factory to HistoryFragment.
 */
public final class HistoryViewModelProvider extends Lambda implements Function0 {
    public final int $tag;
    public final HistoryFragment fragment;

    public HistoryViewModelProvider(HistoryFragment fragment, int tag) {
        super(0);
        this.$tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Tags 0 and 3 return the ViewModelStore, and tags 1 and 4 the default CreationExtras. Tag
        // 2 and any other tag return the default factory. Every branch calls requireActivity,
        // which throws if the fragment is not attached.
        switch ($tag) {
            case 0: return fragment.requireActivity().getViewModelStore();
            case 1: {
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            }
            case 2: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            case 3: return fragment.requireActivity().getViewModelStore();
            case 4: {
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
