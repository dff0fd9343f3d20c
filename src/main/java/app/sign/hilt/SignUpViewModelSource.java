/*
 * A lambda the sign-up fragment uses to locate view model pieces. Kinds 0, 1 and 2 return the host
 * activity's view model store, default creation extras and default factory. Any other kind returns
 * the fragment, which as a view model store owner scopes view models to this fragment alone rather
 * than to the activity.
 */
package app.sign.hilt;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's view model store, creation extras or factory,
 * or the fragment itself, selected by {@code kind}.
 */
public final class SignUpViewModelSource extends Lambda implements Function0 {

    /**
     * Set once at construction. Any value of 3 or more selects the fragment.
     */
    public final int kind;

    public final SignUpFragment fragment;

    public SignUpViewModelSource(SignUpFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The activity is looked up on each call through requireActivity, which throws if the
        // fragment is detached. The fragment branch works without an activity.
        switch (this.kind) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            }
            case 2: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            default:
                return this.fragment;
        }
    }
}
