/*
 * Supplies, per mode, what a view-model lookup scoped to the host activity needs: mode 0 gives the
 * activity's ViewModelStore, mode 1 its default creation extras and mode 2 its default factory.
 * Any other mode returns the fragment itself. requireActivity throws IllegalStateException when
 * the fragment is not attached, so modes 0 to 2 must be invoked only while it is attached.
 */
package id;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final int mode;
    public final WebViewHomeFragment fragment;

    public FragmentStoreProvider(WebViewHomeFragment fragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass is a null check that throws NullPointerException before a null value
                // can be returned.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                creationExtras.getClass();
                return creationExtras;
            case 2:
                ViewModelProvider.Factory viewModelFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                viewModelFactory.getClass();
                return viewModelFactory;
            default:
                // The fragment itself is returned, so this mode can serve as an owner rather than
                // one of its parts.
                return fragment;
        }
    }
}
