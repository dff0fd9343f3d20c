package app.account;

import app.adapters.AdapterFragmentInjector;
import app.components.FragmentScopeComponent;
import app.generated.GeneratedComponentMarker;
import app.radio.RadioFragmentInjector;
import app.sign.hilt.OtpFragmentInjector;
import app.sign.hilt.PinFragmentInjector;
import app.sign.hilt.ResetPinFragmentInjector;
import app.sign.hilt.SignInFragmentInjector;
import app.sign.hilt.SignUpFragmentInjector;

import id.TransactionFragmentInjector;

/**
 * Fragment-scoped component that implements every fragment injector interface, so one instance
 * serves all these fragments through the activity component.
 */
public final class FragmentComponent implements FragmentScopeComponent, GeneratedComponentMarker, AdapterFragmentInjector, RadioFragmentInjector, TransactionFragmentInjector, SignInFragmentInjector, SignUpFragmentInjector, OtpFragmentInjector, PinFragmentInjector, ResetPinFragmentInjector {
    public final MainComponent component;

    public FragmentComponent(MainComponent component) {
        this.component = component;
    }
}
