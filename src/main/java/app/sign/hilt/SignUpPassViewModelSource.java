/*
 * A lambda the password fragment uses to locate view model pieces. Kinds 0, 1 and 2 return the
 * host activity's store, default creation extras and default factory. Any other kind returns the
 * fragment itself, which as a view model store owner scopes a view model to this fragment alone.
 */
package app.sign.hilt;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's view model store, creation extras or factory,
 * or the fragment itself, selected by {@code kind}.
 */
public final class SignUpPassViewModelSource extends Lambda implements Function0 {

    public final int kind;

    public final SignUpPassFragment fragment;

    public SignUpPassViewModelSource(SignUpPassFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The activity branches resolve through requireActivity at call time and throw if the
        // fragment is detached. The default branch needs no activity.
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
