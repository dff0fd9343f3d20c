/*
 * Holds three untyped arguments and a kind for a suspend block; invoking it hands itself to
 * runAction, which casts the arguments according to the kind.
 */
package ads;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block launched by the screens whose bodies live in ActionSuspendLambda.kt and
 * PrayerWork.kt; kind picks it: 2 report submit (TextInputEditText, ReportFragment, View), 5
 * same-app transfer check (TransferSesamaFragment, destination, nominal), 8 phone sign-in check
 * (GoogleAuthViewModel, AccountViewModel, phone).
 */
public final class ActionSuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionSuspendLambda(Object first, Object second, Object third, Continuation continuation, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; only the continuation from the coroutine builder goes on
        // to runAction.
        return PrayerWorkKt.runAction(this, (Continuation) continuation);
    }
}
