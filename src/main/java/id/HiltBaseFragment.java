package id;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import bc.ComponentContextWrapper;
import bc.ComponentManager;

import com.bumptech.glide.FragmentHelper;

import dc.GeneratedComponent;

import app.account2.AuthFragment;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import app.sync.ParcelReader;

import sf.Preconditions;

/**
 * Base for the web view home fragment that supplies a component-backed context and runs injection
 * once on attach; the casts in onAttach fail for any other subclass.
 */
public abstract class HiltBaseFragment extends AuthFragment
        implements GeneratedComponent {
    public ComponentContextWrapper componentContext;

    public boolean disableGetContext = false;

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initComponentContext();
        // The injected flag keeps injection to one run even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            // Injection only checks the component and the fragment type
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            WebViewHomeFragment fragment = (WebViewHomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // Every inflater is rebuilt over a ComponentContextWrapper so views inflated by this
        // fragment see the component context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * Built once, on first attach or first getContext, and kept for the fragment's lifetime.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            disableGetContext = ParcelReader.isSupported(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile so a second thread sees a fully
        // built manager, and only one is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless ParcelReader.isSupported was true at init, in which
        // case the cached wrapper is returned instead.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(final Activity activity) {
        // Same effect as Fragment.onAttach(Activity)
        mCalled = true;
        // Fails when the fragment is attached again to an activity other than the one its cached
        // context wraps.
        Preconditions.checkState(
                componentContext == null
                        || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();
        if (!injected) {
            injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            WebViewHomeFragment fragment = (WebViewHomeFragment) this;
            injector.getClass();
        }
    }
}
