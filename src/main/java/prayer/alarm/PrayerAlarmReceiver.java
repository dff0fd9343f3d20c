/*
 * Schedules, fires and reschedules the prayer sound alarm, and uses the same class for several
 * other broadcasts, chosen by kind. The kind-3 receiver built from the manifest hands boot, clock
 * and package actions to its nested kind-0 receiver's reloadAlarms, and forwards PLAY_SOUND and
 * STOP_SOUND to it. The kind-0 receiver keeps the alarm list in value and the database in extra.
 * On PLAY_SOUND it starts PrayerSoundService when the minute matches, then takes the next active
 * alarm from findNextAlarm and either schedules it through AlarmManager, with the whole list as an
 * extra, or cancels it. Kinds 1 and 2 are receivers registered at run time that dismiss a dialog
 * or post a Runnable, then unregister themselves.
 */
package prayer.alarm;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import id.lanmerio.whitelabel.data.db.LanmerioDatabase;
import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.view.islamic.radio.RadioFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;


import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import ads.RegisterSuspendLambda;


public final class    PrayerAlarmReceiver extends BroadcastReceiver {
    /**
     * Its meaning depends on kind: the database for kind 0, the Dialog for kind 1, the Context
     * that registered the receiver for kind 2, and the nested kind-0 receiver for kind 3.
     */
    public Object extra;
    /**
     * Also depends on kind: the alarm list for kind 0, the Context to unregister from for kind 1,
     * the pending Runnable for kind 2, and the RadioFragment or null for kind 3.
     */
    public Object value;
    // Selects which receiver behaviour onReceive runs
    public final int kind;

    /**
     * Kind 2 leaves value null until a Runnable is stored there. Any other kind passed here starts
     * with an empty list, so a kind-0 receiver loads through reloadAlarms on its first call.
     */
    public PrayerAlarmReceiver(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 2:
                return;
            default:
                this.value = new ArrayList();
                return;
        }
    }

    /**
     * The receiver the system builds from the manifest entry (boot, time, time zone and package
     * actions, and the PLAY_SOUND alarm that targets this class): boot handling as for the radio,
     * with no radio screen; the nested kind-0 receiver reloads the alarms and plays or stops the
     * sound.
     */
    public PrayerAlarmReceiver() {
        super();
        this.kind = 3;
        // value stays null here, so a stop_radio broadcast reaching this instance shows no toast.
        this.extra = new PrayerAlarmReceiver(0);
    }

    /**
     * Used by the radio screen: a stop_radio error is shown as a toast on the fragment kept in
     * value.
     */
    public PrayerAlarmReceiver(RadioFragment fragment) {
        super();
        this.kind = 3;
        this.value = fragment;
        this.extra = new PrayerAlarmReceiver(0);
    }

    /**
     * A kind-1 receiver unregisters itself only if the Context it was registered on has been put
     * in value before the Play services package broadcast arrives.
     */
    public PrayerAlarmReceiver(Dialog dialog) {
        super();
        this.kind = 1;
        this.extra = dialog;
    }


    /**
     * Rebuilds the PendingIntent from the same component, action, request code 21710 and flags
     * that scheduleSoundAlarm uses, so it matches the scheduled one. Extras take no part in that
     * match.
     */
    public static void cancelAlarm(Context context) {
        AlarmManager alarmManager;
        Object systemService = context != null ? context.getSystemService("alarm") : null;
        alarmManager = (AlarmManager) systemService;

        Intent intent = new Intent(context, PrayerAlarmReceiver.class);
        // The action too must be the scheduled one for the intents to match.
        intent.setAction("PLAY_SOUND");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 21710, intent, 201326592);

        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent as well means the next getBroadcast call creates a new one
        // instead of reusing this one.
        pendingIntent.cancel();
    }

    /**
     * Returns the first alarm in list order whose HH:mm is strictly after the current minute; if
     * none is later, wraps to the list's first alarm as tomorrow's. Returns null for a null or
     * empty list. Assumes the list is sorted by time.
     * Alarms switched off are skipped in both cases, so with none active it returns null.
     */
    public Alarm findNextAlarm() {
        try {
            Object found;
            // Now is formatted to HH:mm and parsed again with the same pattern. Both sides are
            // then times on the same base day, so after() compares only hours and minutes, and
            // seconds are dropped.
            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            List list = (List) this.value;
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        found = it.next();
                        Alarm alarm = (Alarm) found;
                        if (!Boolean.TRUE.equals(alarm.is_active())) {
                            continue;
                        }
                        String alarmTime = alarm.getTime();
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        Date current = format.parse(currentTime);
                        Date alarmDate = format.parse(alarmTime);
                        // The test is strictly after, so an alarm set for the current minute is
                        // skipped and the receiver firing at 15:10 moves on. Example: at 12:30,
                        // with active alarms 04:30, 12:00, 15:10 and 19:00, the loop stops at
                        // 15:10.
                        if (alarmDate.after(current)) {
                            break;
                        }
                    } else {
                        // The end of the list was reached with no later active alarm, so the
                        // wrap-around below applies.
                        found = null;
                        break;
                    }
                }
                Alarm nextAlarm = (Alarm) found;
                if (nextAlarm != null) {
                    return nextAlarm;
                }
            }
            // Wrap-around: at 20:00 in the example nothing is later, so the first active alarm,
            // 04:30, is returned, and scheduleSoundAlarm moves it to tomorrow.
            List remaining = (List) this.value;
            if (remaining != null && !remaining.isEmpty()) {
                List alarms = (List) this.value;
                if (alarms != null) {
                    return (Alarm) CollectionsKt.firstOrNull(alarms, alarm -> Boolean.TRUE.equals(((Alarm) alarm).is_active()));
                }
            }
            return null;
        } catch (ParseException e) {
            // A malformed time string makes parse throw, and the exception leaves here unchecked.
            throw sneakyThrow(e);
        }
    }

    /**
     * Registers for connectivity changes only when value holds a Runnable. extra must already hold
     * the Context to register on, and the kind-2 branch of onReceive unregisters from that same
     * Context.
     */
    public void registerConnectivityReceiver() {
        // Logs only when the FirebaseMessaging tag is loggable at DEBUG level.
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Runnable syncTask = (Runnable) this.value;
        if (syncTask != null) {
            Context context = (Context) this.extra;
            this.extra = context;
            context.registerReceiver(this, filter);
        }
    }

    /**
     * Sets one exact alarm for the next active prayer found by findNextAlarm. It comes back to
     * this class as PLAY_SOUND, carrying the prayer's name, time and sound and the full list as
     * extras.
     */
    public void scheduleSoundAlarm(Context context) {


        AlarmManager alarmManager;
        Object systemService = context != null ? context.getSystemService("alarm") : null;
        alarmManager = (AlarmManager) systemService;

        Intent intent = new Intent(context, PrayerAlarmReceiver.class);
        Alarm nextAlarm = findNextAlarm();
        String TAG_GAESS = "ANJAY";

        Log.d(TAG_GAESS, "setSoundAlarm gaess: " + (nextAlarm != null ? nextAlarm.is_active() : null));

        // Mendapatkan waktu saat ini
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());

        // Mendapatkan waktu yang akan datang dari pemberitahuan selanjutnya
        Calendar notificationTime = Calendar.getInstance();
        String alarmTime;
        List parts = nextAlarm != null && (alarmTime = nextAlarm.getTime()) != null ? StringsKt.split(alarmTime, new String[]{":"}, false, 0) : null;
        // A time that does not split into exactly two parts leaves the calendar at the instant it
        // was created. A part that is not a number makes parseInt throw.
        if (parts != null && parts.size() == 2) {
            int hour = Integer.parseInt((String) parts.get(0));
            int minute = Integer.parseInt((String) parts.get(1));
            notificationTime.set(Calendar.HOUR_OF_DAY, hour);
            notificationTime.set(Calendar.MINUTE, minute);
            notificationTime.set(Calendar.SECOND, 0);
            notificationTime.set(Calendar.MILLISECOND, 0);
        }
        String TAG = "ControlsProviderService";


        Log.e(TAG, "waktu terdekat : "+ (List) this.value) ;
        Log.e(TAG, "waktu terdekat : "+ nextAlarm) ;
        Log.d(TAG_GAESS, "waktu terdekat : "+ (nextAlarm != null ? nextAlarm.getName() : null) +" waktu yang akan datang");

          intent.setAction("PLAY_SOUND");


        // These are null when no active alarm exists. The receiver then reads the time as 00:00.
        intent.putExtra("prayer_name", nextAlarm != null ? nextAlarm.getName() : null);
        intent.putExtra("prayer_time", nextAlarm != null ? nextAlarm.getTime() : null);
        intent.putExtra("prayer_sound", nextAlarm != null ? nextAlarm.getSound() : null);
        Object alarms = this.value;
        // The whole list travels with the alarm, so the kind-0 receiver that gets it can pick the
        // following alarm without a reload. It is cast to ArrayList to be put as a Serializable
        // extra.
        intent.putExtra("data_jadwal_sholat", (ArrayList) alarms);

        // This uses the same request code and action as cancelAlarm. AlarmManager replaces an
        // earlier alarm set with an equal PendingIntent, so each call replaces the sound alarm
        // still pending from this method.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 21710, intent, 201326592);


        // Example: at 20:00, with the next alarm at 04:30, the calendar reads today 04:30. That is
        // earlier than now, so it becomes tomorrow 04:30.
        if (notificationTime.before(currentTime)) {
            notificationTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        // setExactAndAllowWhileIdle fires at this wall-clock millisecond even while the device is
        // idle.
        alarmManager.setExactAndAllowWhileIdle(0, notificationTime.getTimeInMillis(), pendingIntent);


    }

    /**
     * Stores the database in extra. Only when the alarm list is null or empty does it launch
     * RegisterSuspendLambda on the IO dispatcher, passing this receiver and the context; a list
     * already in memory is kept as it is.
     */
    public void reloadAlarms(Context context) {



        Log.d("ANJAY", "onReceiver from setSoundAlarmReceiver");

        Object database;
        if (context != null) {
           database = LanmerioDatabase.lock.getDatabase(context);
        } else {
            database = null;
        }
        this.extra = database;

        List list = (List) this.value;
        if (list == null || list.isEmpty()) {
            Log.d("ANJAY", "onReceiver from setSoundAlarmReceiver data = " + ((List) this.value));
            // Reads the default dispatcher; the value itself is not used
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSuspendLambda(this, context, null, 10));
        }
    }



    @Override
    public final void onReceive(Context context, Intent intent) {
        Object database;
        PrayerAlarmReceiver prayerAlarmReceiver;
        try {
            switch (this.kind) {
                case 0:
                    String prayerName;
                    String stringExtra;
                    Date nowTime;
                    if (context != null) {
                        database = LanmerioDatabase.lock.getDatabase(context);
                    } else {
                        database = null;
                    }
                    this.extra = database;

                    // The list carried by the alarm replaces the one in memory, so the alarm
                    // scheduled next is chosen from the intent's list.
                    this.value = TypeIntrinsics.asMutableList(intent != null ? intent.getSerializableExtra("data_jadwal_sholat") : null);

                    String soundRes = intent != null ? intent.getStringExtra("prayer_sound") : null;
                    prayerName = intent != null ? intent.getStringExtra("prayer_name") : null;

                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());

                    // The current time and the prayer time are both HH:mm on the same base day, so
                    // equals compares only the minute.
                    nowTime = timeFormat.parse(currentTime);

                    if (intent == null || (stringExtra = intent.getStringExtra("prayer_time")) == null) {
                        // With no prayer_time extra the time reads as 00:00, which matches only in
                        // the minute after midnight.
                        stringExtra = "00:00";
                    }

                    Date time = timeFormat.parse(stringExtra);

                    String action = intent != null ? intent.getAction() : null;
                    if (action != null) {
                        // The switch is on hashCode and each case then checks equals, because
                        // different strings can share a hash.
                        switch (action.hashCode()) {
                            case -967933916:
                                if (action.equals("PLAY_SOUND")) {
                                    // The sound starts only when the alarm is delivered within its
                                    // own minute. A late delivery skips the sound but still goes
                                    // through the rescheduling below.
                                    if (time.equals(nowTime)) {
                                    Intent serviceIntent = new Intent(context, PrayerSoundService.class);
                                    serviceIntent.setAction("PLAY_SOUND");
                                    serviceIntent.putExtra("prayer_name", prayerName);
                                    serviceIntent.putExtra("prayer_sound", soundRes);

                                    // From API 26 a service started from the background must be
                                    // started as a foreground service. PrayerSoundService calls
                                    // startForeground for this.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        if (context != null) {
                                            ContextCompat.startForegroundService(context, serviceIntent);
                                        }
                                    } else if (context != null) {
                                        context.startService(serviceIntent);
                                    }
                                    }


                                    // A PLAY_SOUND intent that carried no list cancels the pending
                                    // alarm instead of choosing the next one.
                                    if (this.value == null || ((List) this.value).isEmpty()) {
                                        cancelAlarm(context);
                                    } else {
                                        Alarm nextAlarm = findNextAlarm();
                                        // Rescheduling only when the next alarm is active; an
                                        // alarm is cancelled only when none is active.
                                        if (nextAlarm != null ? Intrinsics.areEqual(nextAlarm.is_active(), Boolean.TRUE) : false) {
                                            scheduleSoundAlarm(context);
                                        } else {
                                            cancelAlarm(context);
                                        }
                                    }

                                }
                                break;
                            case 394701426:
                                if (action.equals("STOP_SOUND")) {
                                    // Stops PrayerSoundService, which releases its player in
                                    // onDestroy.
                                    Intent stopIntent = new Intent(context, PrayerSoundService.class);
                                    stopIntent.setAction("STOP_SOUND");
                                    if (context != null) {
                                        context.stopService(stopIntent);
                                    }

                                    // The screen's stop carries no list: the alarm it sets
                                    // for the next active prayer stays.
                                    if (this.value == null || ((List) this.value).isEmpty()) {
                                        return;
                                    } else {
                                        Alarm nextAlarm = findNextAlarm();
                                        if (nextAlarm != null ? Intrinsics.areEqual(nextAlarm.is_active(), Boolean.TRUE) : false) {
                                            scheduleSoundAlarm(context);
                                        } else {
                                            cancelAlarm(context);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                    return;

                case 1:
                    prayerAlarmReceiver = this;
                    // Kind 1 acts only on a broadcast whose data URI names the Play services
                    // package. It then dismisses the dialog and unregisters itself.
                    Uri data = intent.getData();
                    if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                        /* Left out: library-internal; Play services' update-prompt internals, no public API
                        UpdatePrompt prompt = (UpdatePrompt) prayerAlarmReceiver.extra;
                        ConnectionHelper helper = (ConnectionHelper) ((Holder) prompt.holder).value;
                        helper.pendingResult.set(null);
                        Handler handler = helper.manager.handler;
                        handler.sendMessage(handler.obtainMessage(3));
                        Dialog dialog = (AlertDialog) prompt.dialog;
                        */
                        Dialog dialog = (Dialog) prayerAlarmReceiver.extra;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Synchronized so that the unregister and the clearing of value happen
                        // together. A second delivery then finds value null and does not
                        // unregister again.
                        synchronized (prayerAlarmReceiver) {
                            Context registeredContext = (Context) prayerAlarmReceiver.value;
                            if (registeredContext != null) {
                                registeredContext.unregisterReceiver(prayerAlarmReceiver);
                            }
                            prayerAlarmReceiver.value = null;
                        }
                        return;
                    }
                    return;
                case 2:
                    prayerAlarmReceiver = this;
                    Runnable syncTask = (Runnable) prayerAlarmReceiver.value;
                    // A receiver that has already run has value cleared, so a repeated broadcast
                    // does nothing.
                    if (syncTask == null) {
                        return;
                    }
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    // Stays registered until a connected network is reported.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        return;
                    }
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    Runnable pendingTask = (Runnable) prayerAlarmReceiver.value;
                    // The task runs on the main thread. The receiver then unregisters and clears
                    // value, so one registration posts the task only once.
                    new Handler(context.getMainLooper()).post(pendingTask);
                    Context receiverContext = (Context) prayerAlarmReceiver.extra;
                    if (receiverContext != null) {
                        receiverContext.unregisterReceiver(prayerAlarmReceiver);
                    }
                    prayerAlarmReceiver.value = null;
                    return;
                default:
                    // The nested kind-0 receiver built in the constructor. The system makes a new
                    // manifest receiver for each broadcast, so its list starts empty each time and
                    // reloadAlarms loads it.
                    PrayerAlarmReceiver alarmReceiver = (PrayerAlarmReceiver) this.extra;
                    String action2 = intent != null ? intent.getAction() : null;
                    Log.e("AlarmBootReceiver", String.valueOf(action2));
                    // The sound alarm and its stop reach the manifest's receiver; the nested kind-0
                    // receiver plays or stops the sound.
                    if ("PLAY_SOUND".equals(action2) || "STOP_SOUND".equals(action2)) {
                        alarmReceiver.onReceive(context, intent);
                        return;
                    }
                    // The error extra is read for every action but is used only by stop_radio.
                    String error = null;
                    if (intent != null) {
                        BaseBundle extras = intent.getExtras();
                        if (extras != null) {
                            error = extras.getString("error");
                        }
                    }
                    if (action2 != null) {
                        switch (action2.hashCode()) {
                            case -1787487905:
                                if (!action2.equals("android.intent.action.QUICKBOOT_POWERON")) {
                                    return;
                                }
                                Log.e("AlarmBootReceiver", "onReceive : \n- android.intent.action.BOOT_COMPLETED\n- android.intent.action.QUICKBOOT_POWERON\n- com.htc.intent.action.QUICKBOOT_POWERON");
                                // AlarmManager alarms do not survive a reboot, so the boot and
                                // quick-boot actions hand over to reloadAlarms.
                                alarmReceiver.reloadAlarms(context);
                                return;

                            case -1454123155:
                                if (!action2.equals("android.intent.action.SCREEN_ON")) {
                                    return;
                                }
                                alarmReceiver.reloadAlarms(context);
                                return;
                            case -1417835046:
                                if (!action2.equals("com.htc.intent.action.QUICKBOOT_POWERON")) {
                                    return;
                                }
                                Log.e("AlarmBootReceiver",
                                        "onReceive : \n- android.intent.action.BOOT_COMPLETED\n- android.intent.action.QUICKBOOT_POWERON\n- com.htc.intent.action" +
                                                ".QUICKBOOT_POWERON");
                                alarmReceiver.reloadAlarms(context);
                                return;

                            case -1007880834:
                                if (!action2.equals("stop_radio")) {
                                    return;
                                }
                                RadioFragment radioFragment = (RadioFragment) this.value;
                                // The toast needs both a fragment, which only the RadioFragment
                                // constructor sets, and an error that is not blank.
                                if (radioFragment != null && error != null && !StringsKt.isBlank(error)) {
                                    Toast.makeText(radioFragment.requireContext(), error, 0).show();
                                }
                                return;

                            case 502473491:
                                if (!action2.equals("android.intent.action.TIMEZONE_CHANGED")) {
                                    return;
                                }
                                // A time zone change moves what an HH:mm time means in
                                // milliseconds, so the list is reloaded.
                                alarmReceiver.reloadAlarms(context);
                                return;

                            case 505380757:
                                if (!action2.equals("android.intent.action.TIME_SET")) {
                                    return;
                                }
                                // A manual clock change likewise shifts the pending alarm's
                                // wall-clock instant, so the list is reloaded.
                                alarmReceiver.reloadAlarms(context);
                                return;

                            case 514194164:
                                action2.equals("close_radio");
                                return;

                            case 798292259:
                                if (!action2.equals("android.intent.action.BOOT_COMPLETED")) {
                                    return;
                                }
                                Log.e("AlarmBootReceiver",
                                        "onReceive : \n- android.intent.action.BOOT_COMPLETED\n- android.intent.action.QUICKBOOT_POWERON\n- com.htc.intent.action" +
                                                ".QUICKBOOT_POWERON");
                                alarmReceiver.reloadAlarms(context);
                                return;

                            case 1737074039:
                                if (!action2.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                                    return;
                                }
                                // After the app package is replaced, the alarm list is loaded
                                // again through the nested receiver.
                                alarmReceiver.reloadAlarms(context);
                                return;

                            case 1924451120:
                                action2.equals("play_radio");
                                return;

                            default:
                                return;
                        }
                    }
                    return;
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
