/*
 * A Hilt-style base for WebViewHomeFragment. It wraps the fragment's context in a component
 * context, builds the fragment component manager lazily, and runs a one-time injection step when
 * the fragment is attached. getContext and the layout inflater both hand out the wrapper, so
 * lookups through them reach the component. The injection step casts the component to
 * TransactionFragmentInjector and this object to WebViewHomeFragment, so any other subclass fails
 * there with ClassCastException.
 */
package id;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.account2.AuthFragment;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends AuthFragment
        implements GeneratedComponentManager {
    /**
     * Built once from the fragment's own context on the first initComponentContext call, then
     * reused.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * become null.
     */
    public boolean disableGetContext = false;

    /**
     * Volatile together with the lock gives double-checked creation: a thread that sees a non-null
     * value also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes sure injection runs once even when both onAttach overloads are called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so that getContext already returns it.
        initComponentContext();
        if (!injected) {
            injected = true;
            // Injection only checks the component and the fragment type
            TransactionFragmentInjector injector = (TransactionFragmentInjector) generatedComponent();
            WebViewHomeFragment fragment = (WebViewHomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the component context, so views inflated through it see the
        // wrapper.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // The check reads the fragment's own context, not the wrapper, because the wrapper is
            // still being built.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null, as a plain fragment would, unless the fix flag kept
        // the wrapper in use.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(final Activity activity) {
        // Same effect as Fragment.onAttach(Activity)
        super.onAttach(activity);
        // If a wrapper already exists for a different activity, this throws IllegalStateException
        // with the message below.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();
        if (!injected) {
            injected = true;
            TransactionFragmentInjector injector = (TransactionFragmentInjector) generatedComponent();
            WebViewHomeFragment fragment = (WebViewHomeFragment) this;
            // Only a null check is made; nothing is injected into the fragment here.
            injector.getClass();
        }
    }
}
