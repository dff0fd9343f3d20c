package ads;

import android.content.Context;
import android.util.Log;

import app.account.AccountViewModel;
import app.alarm.AlarmDao;
import app.auth.challenge.JadwalViewModel;
import app.tasks.CoroutineTask;

import api.AccountApi;
import api.PrepaidPostpaidApi;

import com.google.gson.JsonObject;

import config.ApiSettings;

import network.ApiClient;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import b6.u0_2;
*/
import kotlin.ResultKt;

import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.data.db.LanmerioDatabase;
import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.AccountPinFragment;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment;
import id.lanmerio.whitelabel.view.helper.PageErrorFragment;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import oe.b0_2;
import oe.k0_2;
import oe.n1_2;
*/

import prayer.alarm.PrayerAlarmReceiver;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import q2.s0_2;
*/

/**
 * One class serving sixteen suspend blocks; stateIndex picks the block, receiver holds the owning
 * object and payload the captured argument.
 */
public final class RegisterSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public RegisterSuspendLambda(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        // This constructor is only used for block 9, which wraps another suspend block as its
        // payload.
        this.stateIndex = 9;
        this.payload = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each case rebuilds a fresh instance carrying the same stateIndex. Blocks 1, 8, 9 and 11
        // take their receiver from the create argument; all the others copy it from this instance.
        switch (this.stateIndex) {
            case 0:
                return new RegisterSuspendLambda((DownlineNewFragment) this.receiver, (JsonObject) this.payload, completion, 0);
            /* Left out: the lifecycle-scope and runBlocking coroutines of AndroidX lifecycle, DataStore and kotlinx (library internals) merged here by R8; nothing in the app makes these kinds.
            case 1:
                RegisterSuspendLambda registerSuspendLambda = new RegisterSuspendLambda((androidx.lifecycle.q_2) this.payload, completion, 1);
                registerSuspendLambda.receiver = value;
                return registerSuspendLambda;
            */
            case 2:
                return new RegisterSuspendLambda((PageErrorFragment) this.receiver, (String) this.payload, completion, 2);
            case 3:
                return new RegisterSuspendLambda((MainActivity) this.receiver, (Number) this.payload, completion, 3);
            case 4:
                return new RegisterSuspendLambda((AccountViewModel) this.receiver, (JsonObject) this.payload, completion, 4);
            case 5:
                return new RegisterSuspendLambda((AccountFragment) this.receiver, (String) this.payload, completion, 5);
            case 6:
                return new RegisterSuspendLambda((PurchasePrabayarFragment) this.receiver, (String) this.payload, completion, 6);
            case 7:
                return new RegisterSuspendLambda((JadwalViewModel) this.receiver, (Exception) this.payload, completion, 7);
            /* Left out: the lifecycle-scope and runBlocking coroutines of AndroidX lifecycle, DataStore and kotlinx (library internals) merged here by R8; nothing in the app makes these kinds.
            case 8:
                RegisterSuspendLambda registerSuspendLambda3 = new RegisterSuspendLambda((s0_2) this.payload, completion, 8);
                registerSuspendLambda3.receiver = value;
                return registerSuspendLambda3;
            case 9:
                RegisterSuspendLambda registerSuspendLambda4 = new RegisterSuspendLambda((ee.p_2) (wd.g_2) this.payload, completion);
                registerSuspendLambda4.receiver = value;
                return registerSuspendLambda4;
            */
            case 10:
                return new RegisterSuspendLambda((PrayerAlarmReceiver) this.receiver, (Context) this.payload, completion, 10);
            /* Left out: DataStore's internal key check merged here by R8; nothing in the app makes kind 11.
            case 11:
                RegisterSuspendLambda registerSuspendLambda6 = new RegisterSuspendLambda((Set) this.payload, completion, 11);
                registerSuspendLambda6.receiver = value;
                return registerSuspendLambda6;
            */
            case 12:
                return new RegisterSuspendLambda((AccountActivity) this.receiver, (String) this.payload, completion, 12);
            case 13:
                return new RegisterSuspendLambda((AccountPinFragment) this.receiver, (String) this.payload, completion, 13);
            case 14:
                return new RegisterSuspendLambda((AccountUpgradeFragment) this.receiver, (String) this.payload, completion, 14);
            default:
                // Every index outside 0 to 14 falls through to here and is treated as block 15.
                return new RegisterSuspendLambda((AccountVerifyMethodFragment) this.receiver, (VerifyMethod) this.payload, completion, 15);
        }
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // Blocks 1, 7 and 10 return Unit whatever invokeSuspend returns; every other block passes
        // its result back to the caller.
        switch (this.stateIndex) {
            case 0:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            /* Left out: the lifecycle-scope and runBlocking coroutines of AndroidX lifecycle, DataStore and kotlinx (library internals) merged here by R8; nothing in the app makes these kinds.
            case 1:
                RegisterSuspendLambda registerSuspendLambda = (RegisterSuspendLambda) create((oe.z_2) arg, (ud.c_2) continuation);
                qd.m_2 unit = qd.m_2.a;
                registerSuspendLambda.invokeSuspend(unit);
                return unit;
            */
            case 2:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 7:
                RegisterSuspendLambda registerSuspendLambda2 = (RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                registerSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            /* Left out: the lifecycle-scope and runBlocking coroutines of AndroidX lifecycle, DataStore and kotlinx (library internals) merged here by R8; nothing in the app makes these kinds.
            case 8:
                return ((RegisterSuspendLambda) create((s0_2) arg, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            case 9:
                return ((RegisterSuspendLambda) create((oe.z_2) arg, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            */
            case 10:
                RegisterSuspendLambda registerSuspendLambda3 = (RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                registerSuspendLambda3.invokeSuspend(unit3);
                return unit3;
            /* Left out: DataStore's internal key check merged here by R8; nothing in the app makes kind 11.
            case 11:
                return ((RegisterSuspendLambda) create((u2.b_2) arg, (ud.c_2) continuation)).invokeSuspend(qd.m_2.a);
            */
            case 12:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 13:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 14:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((RegisterSuspendLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch first calls u0_2.t on the resumed result and then runs synchronously. None
        // of them suspends partway through.
        int index = this.stateIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object captured = this.payload;
        switch (index) {
            case 0:
                ResultKt.throwOnFailure(result);
                DownlineNewFragment downlineNewFragment = (DownlineNewFragment) this.receiver;
                JsonObject jsonObject = (JsonObject) captured;
                String baseUrl = downlineNewFragment.getAccountViewModel().baseUrl;
                Objects.requireNonNull(baseUrl);
                // ApiSettings is shared static state, so the base URL and token written here stay
                // in force for later requests made from other screens as well.
                ApiSettings.baseUrl = baseUrl;
                ApiSettings.token = downlineNewFragment.getAccountViewModel().authorization();
                // The call c() runs the request on the current thread, so this block must not run
                // on the main thread.
                return ApiClient.execute(((AccountApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class)).createReferral(jsonObject));
            /* Left out: the lifecycle-scope and runBlocking coroutines of AndroidX lifecycle, DataStore and kotlinx (library internals) merged here by R8; nothing in the app makes these kinds.
            case 1:
                u0_2.t(result);
                oe.z_2 scope = (oe.z_2) this.receiver;
                androidx.lifecycle.q_2 lifecycleScope = (androidx.lifecycle.q_2) captured;
                androidx.lifecycle.p_2 lifecycle = lifecycleScope.H;
                androidx.lifecycle.x_2 registry = (androidx.lifecycle.x_2) lifecycle;
                // Observe the lifecycle once it is initialized, otherwise cancel the scope
                if (registry.d.compareTo(androidx.lifecycle.o_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope);
                } else {
                    // When the lifecycle state is below INITIALIZED, the scope's job is cancelled
                    // and no observer is added.
                    b0_2.d(scope.t(), null);
                }
                return unit;
            */
            case 2:
                ResultKt.throwOnFailure(result);
                PageErrorFragment pageErrorFragment = (PageErrorFragment) this.receiver;
                String authToken = (String) captured;
                String baseUrl2 = pageErrorFragment.getAccountViewModel().baseUrl;
                Objects.requireNonNull(baseUrl2);
                ApiSettings.baseUrl = baseUrl2;
                ApiSettings.token = authToken;
                return ApiClient.execute(((AccountApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class)).getCustomer());
            case 3:
                ResultKt.throwOnFailure(result);
                MainActivity mainActivity = (MainActivity) this.receiver;
                Number alarmId = (Number) captured;
                String urlString = mainActivity.getAuthViewModel().baseUrl;
                Objects.requireNonNull(urlString);
                // The base URL is written to f_2.c and the token from authorization() to f_2.d
                // before the request is built.
                ApiSettings.baseUrl = urlString;
                ApiSettings.token = mainActivity.getAuthViewModel().authorization();
                return ApiClient.execute(((PrepaidPostpaidApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, true, PrepaidPostpaidApi.class)).getInfoById(alarmId));
            case 4:
                ResultKt.throwOnFailure(result);
                AccountViewModel accountViewModel = (AccountViewModel) this.receiver;
                JsonObject jsonObject2 = (JsonObject) captured;
                String baseUrl4 = accountViewModel.baseUrl;
                Objects.requireNonNull(baseUrl4);
                ApiSettings.baseUrl = baseUrl4;
                // Unlike the other account calls, ApiSettings.token is not updated here, so the
                // request reuses the token left by the previous call.
                return ApiClient.execute(((AccountApi) ApiClient.createService(baseUrl4, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class)).updateOutletDataByJson(jsonObject2));
            case 5:
                ResultKt.throwOnFailure(result);
                AccountFragment accountFragment = (AccountFragment) this.receiver;
                String authToken2 = (String) captured;
                String baseUrl5 = accountFragment.getAccountViewModel().baseUrl;
                Objects.requireNonNull(baseUrl5);
                ApiSettings.baseUrl = baseUrl5;
                ApiSettings.token = authToken2;
                return ApiClient.execute(((AccountApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class)).getCustomer());
            case 6:
                ResultKt.throwOnFailure(result);
                PurchasePrabayarFragment purchasePrabayarFragment = (PurchasePrabayarFragment) this.receiver;
                String authToken3 = (String) captured;
                String baseUrl6 = purchasePrabayarFragment.getAccountViewModel().baseUrl;
                Objects.requireNonNull(baseUrl6);
                ApiSettings.baseUrl = baseUrl6;
                ApiSettings.token = authToken3;
                PrepaidPostpaidApi prepaidPostpaidApi = (PrepaidPostpaidApi) ApiClient.createService(ApiSettings.baseUrl, authToken3, true, PrepaidPostpaidApi.class);
                JsonObject jsonObject3 = new JsonObject();
                androidx.appcompat.widget.AppCompatEditText numberInputField = purchasePrabayarFragment.destinationNumber;
                if (numberInputField == null) {
                    // A destinationNumber field that was never set throws here instead of sending
                    // an empty customer number.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                    throw null;
                }
                jsonObject3.addProperty("no_pelanggan", String.valueOf(numberInputField.getText()));
                return ApiClient.execute(prepaidPostpaidApi.inquiryPln(jsonObject3));
            case 7:
                ResultKt.throwOnFailure(result);
                ((JadwalViewModel) this.receiver).mutableCityList.setValue(((Exception) captured).getMessage());
                return unit;
            /* Left out: the lifecycle-scope and runBlocking coroutines of AndroidX lifecycle, DataStore and kotlinx (library internals) merged here by R8; nothing in the app makes these kinds.
            case 8:
                u0_2.t(result);
                s0_2 state = (s0_2) this.receiver;
                // True only for a q2.c_2 state whose a is at most the captured state's a. For
                // example, a of 2 against a captured 3 gives true.
                return state instanceof q2.c_2
                    && state.a <= ((s0_2) captured).a;
            case 9:
                u0_2.t(result);
                oe.z_2 coroutineScope = (oe.z_2) this.receiver;
                ud.d_2 interceptorKey = ud.d_2.H;
                // The receiver scope's context must contain a dispatcher; getClass() throws when
                // r() returns null.
                ud.e_2 interceptor = coroutineScope.t().r(interceptorKey);
                interceptor.getClass();
                oe.w_2 parent = (oe.w_2) interceptor;
                oe.q_2 job = b0_2.a();
                PrayerWorkTask prayerTask = new PrayerWorkTask(job, (ee.p_2) (wd.g_2) captured, null);
                ud.g_2 context = b0_2.f(ud.h_2.H, parent, true);
                ve.e_2 defaultContext = k0_2.a;
                // Unless the merged context already is the default context, the default context is
                // added only when no dispatcher key is present.
                if (context != defaultContext && context.r(interceptorKey) == null) {
                    context = context.u(defaultContext);
                }
                oe.a_2 coroutine = new n1_2(context, true);
                // Start the block undispatched, then block on the caller's dispatcher until its result is ready
                coroutine.Y(oe.a0_2.UNDISPATCHED, coroutine, prayerTask);
                // An interrupt while waiting is caught and the wait is retried until the job
                // reports H(). The result is then read from the job.
                while (!job.H()) {
                    try {
                        return b0_2.q(parent, new CoroutineTask(job, null, 7));
                    } catch (InterruptedException e) {
                    }
                }
                return job.y();
            */
            case 10:
                ResultKt.throwOnFailure(result);
                PrayerAlarmReceiver prayerAlarmReceiver = (PrayerAlarmReceiver) this.receiver;
                Context context2 = (Context) captured;
                // The database and the cached alarm list may both be absent. Each lookup is
                // null-guarded, and the later steps skip whatever is null.
                LanmerioDatabase lanmerioDatabase = (LanmerioDatabase) prayerAlarmReceiver.extra;
                AlarmDao alarmDao = lanmerioDatabase != null ? lanmerioDatabase.alarmDao() : null;
                List alarms = alarmDao != null ? alarmDao.getAlarms() : null;
                List list = (List) prayerAlarmReceiver.value;
                boolean shouldReload = true;
                if (list != null) {
                    // A missing or empty cache always triggers a reload.
                    shouldReload = list.isEmpty();
                }
                // A filled cache is only replaced when the stored alarms differ from it
                if (!shouldReload && alarms != null) {
                    List list2 = (List) prayerAlarmReceiver.value;
                    // Comparing against Boolean.FALSE keeps a null result from counting as a
                    // mismatch. It reloads only when the cache exists and lacks some stored alarm.
                    shouldReload = kotlin.jvm.internal.Intrinsics.areEqual(list2 != null ? Boolean.valueOf(list2.containsAll(alarms)) : null, Boolean.FALSE);
                }
                if (!shouldReload) {
                    return unit;
                }
                // The cache is cleared and refilled in place, so every holder of this list sees
                // the new contents.
                List cachedAlarms = (List) prayerAlarmReceiver.value;
                if (cachedAlarms != null) {
                    cachedAlarms.clear();
                }
                if (alarms != null) {
                    List list3 = (List) prayerAlarmReceiver.value;
                    if (list3 != null) {
                        list3.addAll(alarms);
                    }
                }
                Alarm alarm = prayerAlarmReceiver.findNextAlarm();
                Log.d("ANJAY", "checkDataFromDB: " + alarm);
                // The alarm is set only when is_active is exactly TRUE; a null flag or no alarm at
                // all cancels it.
                boolean isActive = alarm != null ? kotlin.jvm.internal.Intrinsics.areEqual(alarm.is_active(), Boolean.TRUE) : false;
                if (isActive) {
                    prayerAlarmReceiver.scheduleSoundAlarm(context2);
                } else {
                    PrayerAlarmReceiver.cancelAlarm(context2);
                }
                return unit;
            /* Left out: DataStore's internal key check merged here by R8; nothing in the app makes kind 11.
            case 11:
                u0_2.t(result);
                u2.b_2 preferences = (u2.b_2) this.receiver;
                Iterable iterable = preferences.a().keySet();
                // The capacity is only a size hint taken from the iterable, defaulting to 10 when
                // its size is unknown.
                ArrayList keyNames = new ArrayList(rd.l_2.P(iterable, 10));
                Iterator it = iterable.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    u2.d_2 next = (u2.d_2) it.next();
                    Objects.requireNonNull(next);
                    keyNames.add(next.a);
                }
                Set set = (Set) captured;
                // True when any requested key is missing from the stored preferences
                if (set == t2.j_2.a) {
                    // Identity check against the t2.j_2.a marker set, which always counts as
                    // missing keys. It is tested before isEmpty, so the marker wins even if it is
                    // empty.
                    return true;
                }
                if (set.isEmpty()) {
                    // With nothing requested, nothing can be missing.
                    return false;
                }
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    if (!keyNames.contains((String) it2.next())) {
                        return true;
                    }
                }
                return false;
            */
            case 12:
                ResultKt.throwOnFailure(result);
                AccountActivity accountActivity = (AccountActivity) this.receiver;
                String authToken4 = (String) captured;
                String baseUrl12 = accountActivity.getAuthViewModel().baseUrl;
                Objects.requireNonNull(baseUrl12);
                ApiSettings.baseUrl = baseUrl12;
                ApiSettings.token = authToken4;
                return ApiClient.execute(((AccountApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class)).getCustomer());
            case 13:
                ResultKt.throwOnFailure(result);
                AccountPinFragment accountPinFragment = (AccountPinFragment) this.receiver;
                String pin = (String) captured;
                String baseUrl13 = accountPinFragment.getAccountViewModel().baseUrl;
                Objects.requireNonNull(baseUrl13);
                ApiSettings.baseUrl = baseUrl13;
                ApiSettings.token = accountPinFragment.getAccountViewModel().authorization();
                AccountApi accountApi = (AccountApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class);
                JsonObject jsonObject4 = new JsonObject();
                jsonObject4.addProperty("pin_trx", pin);
                return ApiClient.execute(accountApi.setPin(jsonObject4));
            case 14:
                ResultKt.throwOnFailure(result);
                AccountUpgradeFragment accountUpgradeFragment = (AccountUpgradeFragment) this.receiver;
                String authToken6 = (String) captured;
                String baseUrl14 = accountUpgradeFragment.getAccountViewModel().baseUrl;
                Objects.requireNonNull(baseUrl14);
                ApiSettings.baseUrl = baseUrl14;
                ApiSettings.token = authToken6;
                return ApiClient.execute(((AccountApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class)).upgrade());
            default:
                ResultKt.throwOnFailure(result);
                AccountVerifyMethodFragment accountVerifyMethodFragment = (AccountVerifyMethodFragment) this.receiver;
                VerifyMethod verifyMethod = (VerifyMethod) captured;
                String baseUrl15 = accountVerifyMethodFragment.getAccountViewModel().baseUrl;
                Objects.requireNonNull(baseUrl15);
                ApiSettings.baseUrl = baseUrl15;
                // This block and block 13 fetch a fresh token from the view model, whereas the
                // blocks passed a token use the captured string.
                ApiSettings.token = accountVerifyMethodFragment.getAccountViewModel().authorization();
                AccountApi accountApi2 = (AccountApi) ApiClient.createService(ApiSettings.baseUrl, ApiSettings.token, ApiSettings.useInterceptor, AccountApi.class);
                JsonObject jsonObject5 = new JsonObject();
                // getId() must be non-null, or toString() throws before any request is sent.
                jsonObject5.addProperty("sender_id", verifyMethod.getId().toString());
                return ApiClient.execute(accountApi2.requestPinCode(jsonObject5));
        }
    }

    public RegisterSuspendLambda(Object receiver, Object payload, kotlin.coroutines.Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.receiver = receiver;
        this.payload = payload;
    }

    public RegisterSuspendLambda(Object payload, kotlin.coroutines.Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.payload = payload;
    }

    public final Object payload;
    public final int stateIndex;
    public Object receiver;
}
