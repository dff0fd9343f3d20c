/*
 * onChanged passes each emitted value, null included, as the first argument and null as the
 * second. kind is only stored, and the function's return value is dropped.
 */
package t;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

/**
 * Observer that hands every value to a (result, error) function with no error; kind 1 serves the
 * home web view.
 */
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Function2 function;

    public ObserverAdapter(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value, null);
    }
}
