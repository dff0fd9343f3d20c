/*
 * Holds a target, up to four untyped arguments and a kind for a coroutine block; invoking it
 * passes itself to runWork, which casts the target and arguments according to the kind. The short
 * constructors fill the unused slots with null and fix the kind for the session load and the alarm
 * sound, so callers of those two do not pass a kind number.
 */
package ads;

import android.content.Context;

import app.account.AccountViewModel;
import app.auth.challenge.JadwalViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block launched by several screens; kind picks the request it runs (bodies in
 * PrayerWork.kt): 0 withdrawal (DownlineWithdrawFragment, nominal, PIN), 1 prepaid-postpaid
 * payment (PurchasePrabayarPostpaidFragment, authorization, input, nominal, product), 2 session
 * load (AccountViewModel, Context), 3 alarm sound (JadwalViewModel, sound name), 4 postpaid bill check
 * (PurchasePascabayarFragment, token, Pascabayar), 6 prayer schedule (JadwalViewModel, CityItem,
 * date), 15 PIN set (AccountPinSetFragment, client, PIN), 16 code check and 17 code request
 * (AccountVerifyMethodFragment), 18 deposit detail (DepositDetailFragment, id, type), 19 password change (AccountPasswordFragment,
 * old, new, confirmation; from actions.ConfirmAction).
 */
public final class PrayerWorkTask implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PrayerWorkTask(Object target, Object first, Object second, Continuation continuation, int kind) {
        // Kinds that need only two arguments leave third and fourth null.
        this(target, first, second, null, null, continuation, kind);
    }

    public PrayerWorkTask(Object target, Object first, Object second, Object third, Object fourth, Continuation continuation, int kind) {
        // The continuation is not stored, since each invoke receives its own.
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public PrayerWorkTask(AccountViewModel accountViewModel, Context context, Continuation continuation) {
        this(accountViewModel, context, null, null, null, continuation, 2);
    }

    public PrayerWorkTask(JadwalViewModel jadwalViewModel, String soundName, Continuation continuation) {
        this(jadwalViewModel, soundName, null, null, null, continuation, 3);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; the continuation from the coroutine builder goes on to
        // runWork.
        return PrayerWorkKt.runWork(this, (Continuation) continuation);
    }
}
