package app.sign.hilt;

import callbacks.ValueProvider;
import id.lanmerio.whitelabel.view.sign.SignInFragment;
import lambdas.Lambda;

/**
 * Supplies the activity's view model store (kind 0), creation extras (kind 1)
 * or view model factory (kind 2); any other kind returns the fragment itself.
 */
public final class SignInStoreProvider extends Lambda implements ValueProvider {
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
                return fragment.R().getViewModelStore();
            case 1:
                return fragment.R().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.R().getDefaultViewModelProviderFactory();
            default:
                return fragment;
        }
    }
}
