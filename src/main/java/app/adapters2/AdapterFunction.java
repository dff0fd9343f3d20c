/*
 * Routes one object into a MultiTypeAdapter by kind. Kind 0 hands it to the adapter's source
 * callback, and every other kind casts it to a List and gives it to updateItems.
 */
package app.adapters2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: a bank row of a deposit group's child adapter was clicked; the bank goes to the group
 * adapter's callback. Kind 1: the deposit groups changed; the group adapter shows the new list.
 */
public final class AdapterFunction implements Function1 {
    public final MultiTypeAdapter adapter;
    public final int kind;

    public AdapterFunction(MultiTypeAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is special, so any kind other than 0 takes the list-update path and needs a List
        // argument.
        switch (this.kind) {
            case 0:
                ((Function1) this.adapter.source).invoke(obj);
                return Unit.INSTANCE;
            default:
                this.adapter.updateItems((List) obj);
                return Unit.INSTANCE;
        }
    }
}
