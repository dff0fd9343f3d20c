/*
 * Function1 adapter that forwards each value to a new MultiCallback built with the same kind and
 * target, and always returns Unit, so the callback can be passed where a Kotlin function is
 * expected.
 */
package observer;

import app.ui.bind.MultiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback group picked by kind. Kind 29: the last PIN field of AccountVerifyMethodFragment got a
 * digit; the code is checked by the app's own handler of that kind (MultiCallback 29: the six
 * fields joined, the loading sheet shown, PrayerWorkTask 16 launched).
 */
public final class FragmentAction implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public FragmentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        new MultiCallback(this.kind, this.target).invoke(value);
        return Unit.INSTANCE;
    }
}
