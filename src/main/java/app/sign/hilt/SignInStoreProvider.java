package app.sign.hilt;

import kotlin.jvm.functions.Function0;
import id.lanmerio.whitelabel.view.sign.SignInFragment;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store (kind 0), creation extras (kind 1)
 * or view model factory (kind 2); any other kind returns the fragment itself.
 */
public final class SignInStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final SignInFragment fragment;

    public SignInStoreProvider(final SignInFragment fragment, final int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 read from the hosting activity, so view models made from them are shared
        // with it.
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
