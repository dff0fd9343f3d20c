/*
 * Supplies a radio fragment with a dependency component and a wrapped context. On attach it builds
 * a context wrapper around the host context through FragmentComponentManager and creates the
 * component manager lazily under a lock. It then runs the injection step once, guarded by
 * injected. Layout inflaters and getContext hand out that wrapper, and view models come from a
 * factory that wraps the default one.
 */
package app.radio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account2.AuthFragment;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import id.lanmerio.whitelabel.view.islamic.radio.RadioFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class RadioFragmentBase extends AuthFragment implements GeneratedComponentManager {

    public ContextWrapper hiltContext;

    /**
     * volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has finished building.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextReady = false;

    public final Object componentLock = new Object();
    /**
     * Guards the injection step, since attach can arrive through both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();

        if (!this.injected) {
            this.injected = true;

            RadioFragmentInjector injector = (RadioFragmentInjector) this.generatedComponent();

            // The cast throws ClassCastException if a class other than RadioFragment extends this
            // base.
            RadioFragment fragment = (RadioFragment) this;
            // The injector has no members to inject; only its presence is checked
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);

        // Views inflated with the clone get the wrapper as their context.
        LayoutInflater clonedInflater = inflater.cloneInContext(contextWrapper);

        return clonedInflater;
    }

    public final void initComponentContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();

            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            // Set only when the wrapper is first built; getContext reads it.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the second check stops two threads
        // from both creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;

            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        FragmentComponentManager manager = this.componentManager;

        return manager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and contextReady false, getContext returns null instead of the
        // wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();

        ContextWrapper contextWrapper = this.hiltContext;

        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.hiltContext;

        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity; the first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();

        if (!this.injected) {
            this.injected = true;

            RadioFragmentInjector injector = (RadioFragmentInjector) this.generatedComponent();

            RadioFragment fragment = (RadioFragment) this;
            // The injector has no members to inject; only its presence is checked
            injector.getClass();
        }
    }
}
