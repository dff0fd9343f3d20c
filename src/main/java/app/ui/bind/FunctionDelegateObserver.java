/*
 * Adapts a Kotlin one-argument function into an androidx Observer, so a function object can be
 * registered wherever an Observer is required. An integer kind, fixed at construction, chooses
 * which concrete function class the delegate is cast to in every method. onChanged forwards each
 * delivered value to that function's invoke. equals and hashCode defer to the delegate, so two
 * adapters around the same function act as one observer. The kind and the delegate's real class
 * must agree, or the first cast throws ClassCastException.
 */
package app.ui.bind;

import ads.ActionDispatcher;
import ads.UiBindingLambda;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

import app.account2.ProgressTextUpdater;
import app.adapters2.AdapterFunction;
import app.purchase.PurchaseResultHandler;
import app.deposit.DepositStatusBinder;

import callbacks.RetryHandler;

/**
 * Implementing FunctionAdapter exposes the wrapped function through getFunctionDelegate, which
 * equals on another adapter reads to compare delegates.
 */
public final class FunctionDelegateObserver implements Observer, FunctionAdapter {
    /**
     * Holds the wrapped callback, typed only as Function1 and narrowed according to kind before
     * each use.
     */
    public final Function1 delegate;
    /**
     * Selects the cast target: 0 TransferDetailBinder; 1, 3 and 15 ActionDispatcher; 2
     * ProgressTextUpdater; 4 AdapterFunction; 5 to 8, 11 and 14 MultiCallback; 9, 10 and 13
     * UiBindingLambda; 12 PurchaseResultHandler; 16 RetryHandler; and any other value, negative or
     * above 16, DepositStatusBinder.
     */
    public final int kind;

    /**
     * Nothing is checked here, so a callback that does not match the kind fails only on first use
     * as a ClassCastException. A null callback makes every method throw NullPointerException.
     */
    public FunctionDelegateObserver(Function1 booleanCallback, int i) {
        this.kind = i;
        this.delegate = booleanCallback;
    }

    /**
     * Another object counts as equal only if it is both an Observer and a FunctionAdapter and its
     * delegate equals this one's. For example, two separately built kind-5 adapters around the
     * same MultiCallback instance are equal, while a plain Observer lambda never is. Kind itself
     * is not compared, so adapters of different kinds around one object also match.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The delegate is cast before equals is called, so a mismatched kind throws here
                // instead of returning false.
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((TransferDetailBinder) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 1:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((ActionDispatcher) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 2:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((ProgressTextUpdater) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 3:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((ActionDispatcher) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 4:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((AdapterFunction) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 5:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((MultiCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 6:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((MultiCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 7:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((MultiCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 8:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((MultiCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 9:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((UiBindingLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 10:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((UiBindingLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 11:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((MultiCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 12:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((PurchaseResultHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 13:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((UiBindingLambda) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 14:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((MultiCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 15:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((ActionDispatcher) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 16:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((RetryHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? ((DepositStatusBinder) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    /**
     * Returns the constructor's delegate object itself, narrowed to the kind's type with no
     * wrapping, so callers compare against the very instance that was passed in.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (TransferDetailBinder) this.delegate;
            case 1:
                return (ActionDispatcher) this.delegate;
            case 2:
                return (ProgressTextUpdater) this.delegate;
            case 3:
                return (ActionDispatcher) this.delegate;
            case 4:
                return (AdapterFunction) this.delegate;
            case 5:
                return (MultiCallback) this.delegate;
            case 6:
                return (MultiCallback) this.delegate;
            case 7:
                return (MultiCallback) this.delegate;
            case 8:
                return (MultiCallback) this.delegate;
            case 9:
                return (UiBindingLambda) this.delegate;
            case 10:
                return (UiBindingLambda) this.delegate;
            case 11:
                return (MultiCallback) this.delegate;
            case 12:
                return (PurchaseResultHandler) this.delegate;
            case 13:
                return (UiBindingLambda) this.delegate;
            case 14:
                return (MultiCallback) this.delegate;
            case 15:
                return (ActionDispatcher) this.delegate;
            case 16:
                return (RetryHandler) this.delegate;
            default:
                return (DepositStatusBinder) this.delegate;
        }
    }

    /**
     * Uses the delegate's own hash, so adapters that equals treats as equal (because their
     * delegates are equal) also hash alike in hash-based collections.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((TransferDetailBinder) this.delegate).hashCode();
            case 1:
                return ((ActionDispatcher) this.delegate).hashCode();
            case 2:
                return ((ProgressTextUpdater) this.delegate).hashCode();
            case 3:
                return ((ActionDispatcher) this.delegate).hashCode();
            case 4:
                return ((AdapterFunction) this.delegate).hashCode();
            case 5:
                return ((MultiCallback) this.delegate).hashCode();
            case 6:
                return ((MultiCallback) this.delegate).hashCode();
            case 7:
                return ((MultiCallback) this.delegate).hashCode();
            case 8:
                return ((MultiCallback) this.delegate).hashCode();
            case 9:
                return ((UiBindingLambda) this.delegate).hashCode();
            case 10:
                return ((UiBindingLambda) this.delegate).hashCode();
            case 11:
                return ((MultiCallback) this.delegate).hashCode();
            case 12:
                return ((PurchaseResultHandler) this.delegate).hashCode();
            case 13:
                return ((UiBindingLambda) this.delegate).hashCode();
            case 14:
                return ((MultiCallback) this.delegate).hashCode();
            case 15:
                return ((ActionDispatcher) this.delegate).hashCode();
            case 16:
                return ((RetryHandler) this.delegate).hashCode();
            default:
                return ((DepositStatusBinder) this.delegate).hashCode();
        }
    }

    /**
     * Passes the value on unchanged and discards the function's return value; any exception the
     * function throws reaches whoever delivered the value.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // TransferDetailBinder casts the value again according to its own type field, so the
            // delivered value must also match what that binder expects.
            case 0:
                ((TransferDetailBinder) this.delegate).invoke(value);
                break;
            case 1:
                ((ActionDispatcher) this.delegate).invoke(value);
                break;
            case 2:
                ((ProgressTextUpdater) this.delegate).invoke(value);
                break;
            case 3:
                ((ActionDispatcher) this.delegate).invoke(value);
                break;
            case 4:
                ((AdapterFunction) this.delegate).invoke(value);
                break;
            case 5:
                ((MultiCallback) this.delegate).invoke(value);
                break;
            case 6:
                ((MultiCallback) this.delegate).invoke(value);
                break;
            case 7:
                ((MultiCallback) this.delegate).invoke(value);
                break;
            case 8:
                ((MultiCallback) this.delegate).invoke(value);
                break;
            case 9:
                ((UiBindingLambda) this.delegate).invoke(value);
                break;
            case 10:
                ((UiBindingLambda) this.delegate).invoke(value);
                break;
            case 11:
                ((MultiCallback) this.delegate).invoke(value);
                break;
            case 12:
                ((PurchaseResultHandler) this.delegate).invoke(value);
                break;
            case 13:
                ((UiBindingLambda) this.delegate).invoke(value);
                break;
            case 14:
                ((MultiCallback) this.delegate).invoke(value);
                break;
            case 15:
                ((ActionDispatcher) this.delegate).invoke(value);
                break;
            case 16:
                ((RetryHandler) this.delegate).invoke(value);
                break;
            // Any kind not listed above lands here, so an out-of-range kind is not rejected but is
            // treated as a DepositStatusBinder.
            default:
                ((DepositStatusBinder) this.delegate).invoke(value);
                break;
        }
    }
}
