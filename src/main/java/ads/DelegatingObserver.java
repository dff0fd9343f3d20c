/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, so the fragments can register
 * plain callbacks with observe or observeForever. Each changed value goes straight to the wrapped
 * function, and the function's result is dropped. Through FunctionAdapter the wrapper exposes the
 * wrapped function, and both equals and hashCode are computed from that function, so two wrappers
 * around the same function count as equal whatever their variant. The variant number picks a
 * switch branch in every method. All branches, including the default, run identical code, so the
 * variant has no effect on behaviour.
 */
package ads;

import androidx.lifecycle.Observer;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import ee.BooleanCallback;
*/
import kotlin.jvm.functions.Function1;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import fe.FunctionAdapter;
*/
import kotlin.jvm.internal.FunctionAdapter;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import qd.FunctionDelegate;
*/
import kotlin.Function;

/**
 * Final and unchanged after construction, so the delegate that equality depends on cannot change
 * while the observer is registered.
 */
public final class DelegatingObserver implements Observer, FunctionAdapter {
    /**
     * Branch selector set by the caller. The fragments pass 0, 1, 11 and 12, and any other int
     * behaves the same because the default branch matches the numbered ones.
     */
    public final int variant;
    /**
     * The wrapped callback, which is also this observer's identity for equals, hashCode and
     * getFunctionDelegate. If it is null, onChanged, equals and hashCode throw
     * NullPointerException.
     */
    public final Function1 delegate;

    /**
     * The function comes first and the variant second, while the fields are assigned in the
     * opposite order. Neither argument is checked.
     */
    public DelegatingObserver(Function1 booleanCallback, int i) {
        this.variant = i;
        this.delegate = booleanCallback;
    }

    /**
     * LiveData calls this with each new value on the main thread, and that value may be null. It
     * is handed to the delegate unchanged.
     */
    @Override
    public final void onChanged(Object obj) {
        // Every case below makes the same call, so for example variant 12 and variant 0 both end
        // in delegate.invoke(obj).
        switch (this.variant) {
            case 0:
                // Whatever invoke returns is ignored, since onChanged has no result.
                this.delegate.invoke(obj);
                return;
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            case 3:
                this.delegate.invoke(obj);
                return;
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            case 6:
                this.delegate.invoke(obj);
                return;
            case 7:
                this.delegate.invoke(obj);
                return;
            case 8:
                this.delegate.invoke(obj);
                return;
            case 9:
                this.delegate.invoke(obj);
                return;
            case 10:
                this.delegate.invoke(obj);
                return;
            case 11:
                this.delegate.invoke(obj);
                return;
            case 12:
                this.delegate.invoke(obj);
                return;
            case 13:
                this.delegate.invoke(obj);
                return;
            case 14:
                this.delegate.invoke(obj);
                return;
            case 15:
                this.delegate.invoke(obj);
                return;
            case 16:
                this.delegate.invoke(obj);
                return;
            case 17:
                this.delegate.invoke(obj);
                return;
            case 18:
                this.delegate.invoke(obj);
                return;
            case 19:
                this.delegate.invoke(obj);
                return;
            case 20:
                this.delegate.invoke(obj);
                return;
            case 21:
                this.delegate.invoke(obj);
                return;
            case 22:
                this.delegate.invoke(obj);
                return;
            case 23:
                this.delegate.invoke(obj);
                return;
            case 24:
                this.delegate.invoke(obj);
                return;
            case 25:
                this.delegate.invoke(obj);
                return;
            case 26:
                this.delegate.invoke(obj);
                return;
            case 27:
                this.delegate.invoke(obj);
                return;
            // Reached for negative variants or ones above 27, with the same forwarding as the
            // numbered cases.
            default:
                this.delegate.invoke(obj);
                return;
        }
    }

    /**
     * Equality depends on the wrapped function, not on class or variant. The other object must be
     * both an Observer and a FunctionAdapter, and its getFunctionDelegate() must equal this
     * delegate by the delegate's own equals. For example, new DelegatingObserver(f, 0) equals new
     * DelegatingObserver(f, 12), but wrappers around two separate lambda instances are unequal
     * unless those lambdas define equality themselves.
     */
    @Override
    public final boolean equals(Object obj) {
        // A null or non-Observer argument fails the first instanceof test and returns false
        // without touching the delegate.
        switch (this.variant) {
            case 0:
                // The cast runs only after the FunctionAdapter test has passed, because && stops
                // at the first false operand.
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 8:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 10:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 11:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 12:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 13:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 14:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 15:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 16:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 17:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 18:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 19:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 20:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 21:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 22:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 23:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 24:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 25:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 26:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 27:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            // Same test as the numbered cases, so variants outside 0 to 27 compare exactly like
            // the rest.
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    /**
     * Lets Kotlin-aware code, and the equals of another wrapper, reach the underlying function.
     * Every branch returns the same field.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.variant) {
            case 0:
                // Returns the reference itself, so a caller comparing with == gets the same object
                // that was passed to the constructor.
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return this.delegate;
            case 8:
                return this.delegate;
            case 9:
                return this.delegate;
            case 10:
                return this.delegate;
            case 11:
                return this.delegate;
            case 12:
                return this.delegate;
            case 13:
                return this.delegate;
            case 14:
                return this.delegate;
            case 15:
                return this.delegate;
            case 16:
                return this.delegate;
            case 17:
                return this.delegate;
            case 18:
                return this.delegate;
            case 19:
                return this.delegate;
            case 20:
                return this.delegate;
            case 21:
                return this.delegate;
            case 22:
                return this.delegate;
            case 23:
                return this.delegate;
            case 24:
                return this.delegate;
            case 25:
                return this.delegate;
            case 26:
                return this.delegate;
            case 27:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    /**
     * Taken from the delegate alone, so wrappers that are equal under the rule in equals also
     * share a hash. This keeps them consistent in hash-based sets and maps.
     */
    @Override
    public final int hashCode() {
        // The variant is ignored here as elsewhere, so two wrappers with different variants and
        // the same function hash alike.
        switch (this.variant) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            case 14:
                return this.delegate.hashCode();
            case 15:
                return this.delegate.hashCode();
            case 16:
                return this.delegate.hashCode();
            case 17:
                return this.delegate.hashCode();
            case 18:
                return this.delegate.hashCode();
            case 19:
                return this.delegate.hashCode();
            case 20:
                return this.delegate.hashCode();
            case 21:
                return this.delegate.hashCode();
            case 22:
                return this.delegate.hashCode();
            case 23:
                return this.delegate.hashCode();
            case 24:
                return this.delegate.hashCode();
            case 25:
                return this.delegate.hashCode();
            case 26:
                return this.delegate.hashCode();
            case 27:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
