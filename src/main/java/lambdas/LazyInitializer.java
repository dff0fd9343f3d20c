/*
 * Kotlin lazy initializer that builds a fresh MutableLiveData on each invoke, choosing its first
 * value by kind.
 */
package lambdas;

import androidx.lifecycle.MutableLiveData;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer; kind 3 (AccountViewModel's client holder) yields a MutableLiveData holding a
 * client with an empty user, which the sign-in and profile jobs fill.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final Object target;

    public LazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                // The client starts with empty strings, both flags false and a new UserClient, so
                // observers never see a null value.
                return new MutableLiveData(new ApplicationClient("", "", "", "", "", false, false, new UserClient()));
            default:
                // Any other kind yields LiveData with no value set yet.
                return new MutableLiveData();
        }
    }
}
