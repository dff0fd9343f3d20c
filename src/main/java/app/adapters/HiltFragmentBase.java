package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account2.AuthFragment;
import app.checks.StateChecks;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;
import app.generated.GeneratedComponent;
import app.sync.ParcelReader;

import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

/**
 * Base fragment that builds a component lazily and hands out a wrapped Context so inflated views
 * can reach it.
 */
public abstract class HiltFragmentBase extends AuthFragment implements GeneratedComponent {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public boolean sourceFlag = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets later calls skip the lock, the second
        // check keeps two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.e(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the wrapping Context instead of the plain
        // activity Context.
        return superInflater.cloneInContext(new ComponentContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        superCalled = true;
        ComponentContextWrapper wrapper = componentContext;
        boolean sameActivity = true;
        // A fragment re-attached to another activity would keep a wrapper pointing at the old one,
        // so this case is rejected.
        if (wrapper != null && ComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        StateChecks.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag makes the body run only once even though both onAttach overloads can
        // be called.
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException unless the subclass is JadwalSholatFragment.
            JadwalSholatFragment f = (JadwalSholatFragment) this;
            FragmentComponent componentEP = (FragmentComponent) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            JadwalSholatFragment fragment = (JadwalSholatFragment) this;
            FragmentComponent componentEP = (FragmentComponent) generatedComponent();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Wrapper is built once from the host Context and reused across later calls.
            Context superContext = super.getContext();
            componentContext = new ComponentContextWrapper(superContext, this);
            sourceFlag = ParcelReader.readFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the flag read at attach time says otherwise;
        // creating a wrapper over a null Context is avoided in the normal detached case.
        if (super.getContext() == null && !sourceFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
