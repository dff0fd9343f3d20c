/*
 * Fragment-level component built by MainComponent's fragment builder. It implements the fragment
 * injector interfaces without adding bindings of its own. It answers view model factory requests
 * by deferring to the activity component it was built from.
 */
package app.account;

import app.adapters.AdapterFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.radio.RadioFragmentInjector;
import app.sign.hilt.OtpFragmentInjector;
import app.sign.hilt.PinFragmentInjector;
import app.sign.hilt.ResetPinFragmentInjector;
import app.sign.hilt.SignInFragmentInjector;
import app.sign.hilt.SignUpFragmentInjector;

import id.TransactionFragmentInjector;

public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AdapterFragmentInjector, RadioFragmentInjector, TransactionFragmentInjector, SignInFragmentInjector, SignUpFragmentInjector, OtpFragmentInjector, PinFragmentInjector, ResetPinFragmentInjector {
    /**
     * The owning activity component; every FragmentComponent made by one builder holds the same
     * instance.
     */
    public final MainComponent component;

    public FragmentComponent(MainComponent component) {
        this.component = component;
    }

    /** Fragments build their view models from the same key set and builder as their activity. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.component.getHiltInternalFactoryFactory();
    }
}
