/*
 * Gives a fragment a Hilt component. A FragmentComponentManager is created lazily, and its context
 * wrapper is built on the first attach. The wrapper is used for getContext and for the layout
 * inflater, and the ViewModel factory is passed through Hilt's default factories. The attach
 * methods cast this to JadwalSholatFragment, so attaching any other subclass throws
 * ClassCastException.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account2.AuthFragment;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

public abstract class HiltFragmentBase extends AuthFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Records whether the fragment getContext fix is disabled; getContext reads it when the host
     * context is gone.
     */
    public boolean sourceFlag = false;
    public final Object componentLock = new Object();
    /**
     * Keeps the one-time step in onAttach from running again when both onAttach overloads are
     * called.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the component context, so views inflated for this fragment get
        // the Hilt-aware context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        boolean sameActivity = true;
        // A wrapper from an earlier attach that belongs to a different activity fails the state
        // check below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            JadwalSholatFragment f = (JadwalSholatFragment) this;
            AdapterFragmentInjector componentEP = (AdapterFragmentInjector) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            JadwalSholatFragment fragment = (JadwalSholatFragment) this;
            AdapterFragmentInjector componentEP = (AdapterFragmentInjector) generatedComponent();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // The host context is read through super to avoid this class's own getContext, which
            // returns the wrapper.
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            sourceFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the host context is gone and sourceFlag is false, this returns null. When
        // sourceFlag is true, it returns the wrapper kept from the earlier attach.
        if (super.getContext() == null && !sourceFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
