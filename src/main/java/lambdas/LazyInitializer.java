package lambdas;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer; kind 3 (AccountViewModel's client holder) yields an empty MutableLiveData
 * that the sign-in and profile jobs fill later.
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
            default:
                return new MutableLiveData();
        }
    }
}
