/*
 * invoke returns a new AlarmAdapter on every call, whatever the kind, so any caching is up to the
 * lazy holder that calls it. super(0) gives the lambda an arity of zero.
 */
package state;

import app.adapters.AlarmAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer lambda picked by kind; kind 2 builds JadwalSholatFragment's lazily created alarm list
 * adapter.
 */
public final class StateHolder extends Lambda implements Function0 {
    public final int kind;

    public StateHolder(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new AlarmAdapter();
    }
}
