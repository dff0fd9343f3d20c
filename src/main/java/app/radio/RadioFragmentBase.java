package app.radio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.b1_2;

import app.account2.AuthFragment;
import app.sync.ParcelReader;

import components.GeneratedComponent;

import id.lanmerio.whitelabel.view.islamic.radio.RadioFragment;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import preconditions.Preconditions;

/**
 * Injection base for RadioFragment: supplies a component-aware context, a lazily built component
 * and a view model factory.
 */
public abstract class RadioFragmentBase extends AuthFragment implements GeneratedComponent {

    public ComponentContextWrapper hiltContext;

    public volatile ComponentManager componentManager;

    public boolean contextReady = false;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();

        // The injected flag keeps injection to one run across both onAttach overloads.
        if (!this.injected) {
            this.injected = true;

            RadioFragment_GeneratedInjector injector = (RadioFragment_GeneratedInjector) this.generatedComponent();

            RadioFragment fragment = (RadioFragment) this;
            // The injector has no members to inject; only its presence is checked
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        ComponentContextWrapper contextWrapper = new ComponentContextWrapper(inflater, this);

        // Inflated views get the wrapped context, so they resolve against this fragment's
        // component.
        LayoutInflater clonedInflater = inflater.cloneInContext(contextWrapper);

        return clonedInflater;
    }

    public final void initComponentContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();

            this.hiltContext = new ComponentContextWrapper(context, this);
            // Computed once, with the wrapper; later context checks rely on it.
            this.contextReady = ParcelReader.isContextReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field builds at most one manager even under
        // concurrent callers.
        if (this.componentManager == null) {
            Object lock = this.componentLock;

            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        ComponentManager manager = this.componentManager;

        return manager.generatedComponent();
    }

    @Override
    public final b1_2 getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.e(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, returns null unless the context was marked ready, rather than building a
        // wrapper on a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();

        ComponentContextWrapper contextWrapper = this.hiltContext;

        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;

        ComponentContextWrapper contextWrapper = this.hiltContext;

        // A retained fragment re-attached to another activity would keep a wrapper tied to the old
        // one, so this fails fast.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();

        if (!this.injected) {
            this.injected = true;

            RadioFragment_GeneratedInjector injector = (RadioFragment_GeneratedInjector) this.generatedComponent();

            RadioFragment fragment = (RadioFragment) this;
            // The injector has no members to inject; only its presence is checked
            injector.getClass();
        }
    }
}
