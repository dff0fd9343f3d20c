/*
 * A zero-argument lambda that the PIN fragment uses to reach its host activity's view model
 * pieces. A view model built from these is scoped to the activity, not to the fragment. Kind 0
 * yields the store, 1 the default creation extras, and any other value the default factory.
 */
package app.sign.hilt;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import id.lanmerio.whitelabel.view.sign.SignPinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's view model store, creation extras or factory,
 * selected by {@code kind}.
 */
public final class SignPinViewModelSource extends Lambda implements Function0 {

    /**
     * Set once at construction. Values above 1 all yield the factory.
     */
    public final int kind;

    public final SignPinFragment fragment;

    public SignPinViewModelSource(SignPinFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every branch calls requireActivity when invoked, not when constructed. It throws if the
        // fragment is not attached at that moment.
        switch (this.kind) {
            case 0: {
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            }
            default: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
