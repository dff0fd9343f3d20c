/*
 * Runs once an activity's context becomes available and does one of two jobs, chosen by kind. Kind
 * 0 marks a MainActivity as injected and fetches its generated component. Any other kind installs
 * the AppCompat view factory and creates the delegate from restored state.
 */
package app.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.AppCompatDelegate;

import id.lanmerio.whitelabel.MainActivity;

/**
 * Runs once the activity's context is available.
 */
public final class DelegatingCallback implements OnContextAvailableListener {

    public DelegatingCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context source) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity act = (MainActivity) this.target;
                    // The injected flag limits this to the first callback. The cast throws
                    // ClassCastException if the component is not a ChallengeObserver, and
                    // getClass() throws NullPointerException on null.
                    if (!act.injected) {
                        act.injected = true;
                        ChallengeObserver obs = (ChallengeObserver) act.generatedComponent();
                        obs.getClass();
                    }

                    return;
                }
            default:
                {
                    AppCompatActivity act = this.target;
                    AppCompatDelegate delegate = act.getDelegate();
                    delegate.installViewFactory();
                    // Passes the bundle saved under the appcompat key, or null when there is none.
                    // consumeRestoredStateForKey hands that bundle out once and then drops it.
                    delegate.onCreate(act.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                    return;
                }
        }
    }
    public final int kind;
    public final AppCompatActivity target;
}
