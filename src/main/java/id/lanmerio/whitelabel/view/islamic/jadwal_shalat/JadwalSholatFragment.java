/*
 * Shows the prayer schedule screen: it locates the device, shows a city picker, and schedules one
 * exact alarm that plays the sound of the next active prayer. onCreate builds the helpers, the
 * broadcast receiver and the permission launcher that onCreateView needs. onCreateView binds the
 * views, checks exact-alarm and location permission, then starts loading through the view model.
 * onViewCreated attaches observers to the view model's LiveData. setSoundAlarm turns the alarms
 * list into a single pending broadcast, and cancelSoundAlarm sends a stop broadcast and cancels an
 * alarm with the same request code.
 */
package id.lanmerio.whitelabel.view.islamic.jadwal_shalat;

import androidx.core.app.NotificationManagerCompat;

import ads.DelegatingObserver;
import ads.CallbackDispatcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AlarmAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.DismissClickListener;
import app.adapters.ViewModelFactoryLambda;
import app.adapters.HiltFragmentBase;
import app.adapters.PermissionResultCallback;
import app.adapters.PrayerScheduleCallback;
import app.adapters.ProviderLambda;
import app.adapters.ViewModelStoreLambda;

import app.input.InputWatcher;
import app.input.PermissionConstants;

import app.tasks.CoroutineTask;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dialog.BottomSheetDialogHelper;

/* Left out: the helper's import under another package; it stands in app.dialog (imported above).
import dialog.BottomSheetDialogHelper;


*/

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.entities.Alarm;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import listeners.FragmentCallback;

import prayer.alarm.PrayerAlarmReceiver;

import state.StateHolder;

import v4.AlarmToggleListener;

import app.auth.challenge.JadwalViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment untuk menampilkan jadwal sholat dan mengatur alarm adzan.
 * @see HiltFragmentBase
 * @see View.OnClickListener
 */
public final class JadwalSholatFragment extends HiltFragmentBase implements View.OnClickListener {
    /**
     * Views bound in onCreateView; each one is mirrored into a field named after its layout id
     * below, so both names point at the same object.
     */
    public RecyclerView prayerTimeList;
    public TextView jadwalSholatText;
    public TextView totalSedekahText;
    public ConstraintLayout jadwalSholatLayout;
    public TextView meTextView;
    /**
     * Created in onCreate and reused by both the city picker in onClick and the location error in
     * fetchLastLocation.
     */
    public BottomSheetDialogHelper bottomSheetDialog;
    /** The views above under the names of their layout ids, as the schedule callbacks read them. */
    public RecyclerView recyclerview_waktu_sholat;
    public TextView textview_jadwal_sholat;
    public TextView textview_total_value_sedekah;
    public ConstraintLayout constraintlayout_jadwal_sholat;
    public TextView textview_jadwal_sholat_me;
    /**
     * Holds the prompt dialog the location and schedule callbacks close once a result arrives.
     * This class never shows it itself.
     */
    public app.compat.DialogUtils dialogUtils;
    public NotificationManagerCompat prayerNotifier;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Registered in onCreate and launched from onCreateView when a location permission is missing;
     * onCreateView throws if it is still null.
     */
    public ActivityResultLauncher requestPermissionLauncher;
    /**
     * Registered on the hosting activity in onCreate and unregistered in onDestroy, so its
     * lifetime follows the fragment rather than its view.
     */
    public PrayerAlarmReceiver soundReceiver;
    /**
     * Set on each onCreateView from the exact-alarm check.
     */
    public boolean exactAlarmAllowed;

    /**
     * Lazy digunakan karena adapter baru dipakai nanti.
     */
    public final Lazy stateLazy;
    /**
     * Scanned by getNextAlarm and sent whole with the scheduled alarm; the list itself is never
     * replaced.
     */
    public final ArrayList alarms;
    public final ViewModelLazy viewModelLazy;

    /**
     * Only prepares lazy holders: the alarm adapter and the view model are built on their first
     * read through getSholatState and getJadwalViewModel, and later reads return the same
     * instance.
     */
    public JadwalSholatFragment() {
        StateHolder adapterProducer = new StateHolder(2);
        stateLazy = LazyKt.lazy(adapterProducer);
        alarms = new ArrayList<>();
        ProviderLambda ownerProducer = new ProviderLambda(0, this);
        ProviderLambda ownerInvoker = new ProviderLambda(1, ownerProducer);
        // NONE skips locking, so this holder must only be read from one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerInvoker);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(JadwalViewModel.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(owner, 0);
        ViewModelStoreLambda extrasProducer = new ViewModelStoreLambda(owner, 1);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(0, this, owner);
        // ViewModelLazy asks the store, factory and extras producers only when its value is first
        // requested.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 0));
        }
    }

    /**
     * True only when soundName is one of the four labels below and the alarm's sound equals it
     * exactly, case included; for example "Madinah" with an alarm sound of "Madinah" gives true,
     * while a label outside the four gives false. StringsKt.equals accepts a null alarm sound and
     * then gives false; a null soundName throws NullPointerException from the switch.
     */
    public static boolean isSoundSelected(String soundName, Alarm alarm) {
        switch (soundName) {
            case "Madinah":
                return StringsKt.equals(alarm.getSound(), "Madinah", false);
            case "Adzan Radio An-Nashihah":
                return StringsKt.equals(alarm.getSound(), "Adzan Radio An-Nashihah", false);
            case "Suara Default":
                return StringsKt.equals(alarm.getSound(), "Suara Default", false);
            case "Bisukan":
                return StringsKt.equals(alarm.getSound(), "Bisukan", false);
            default:
                break;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context dialogContext = requireContext();
        bottomSheetDialog = new BottomSheetDialogHelper(dialogContext);
        Context notifierContext = requireContext();
        prayerNotifier = NotificationManagerCompat.from(notifierContext);
        app.compat.DialogUtils promptHolder = new app.compat.DialogUtils(0);
        promptHolder.dialog = new android.app.AlertDialog.Builder(notifierContext).create();
        dialogUtils = promptHolder;
        soundReceiver = new PrayerAlarmReceiver(0);
        Context locationContext = requireContext();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(locationContext);
        // The receiver listens for the action "ACTION_NAME" on the activity's context, not the
        // view.
        IntentFilter filter = new IntentFilter("ACTION_NAME");
        // From API 33 the export flag is passed explicitly through ContextCompat; older versions
        // use the plain registration, which takes no flag.
        if (Build.VERSION.SDK_INT >= 33) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ContextCompat.registerReceiver(activity, soundReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
            }
        } else {
            Context activityContext = getActivity();
            if (activityContext != null) {
                activityContext.registerReceiver(soundReceiver, filter);
            }
        }
        // Result launchers must be registered before the fragment is started, so this happens
        // here; onCreateView can rely on the field because onCreate always runs before it.
        requestPermissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 1));
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity used in onCreate, before super runs; if the fragment
        // is no longer attached, nothing is unregistered.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(soundReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // index walks the location permission array in the loop below.
        int index = 0;
        View rootView = inflater.inflate(R.layout.fragment_jadwal_sholat, container, false);
        View listView = rootView.findViewById(R.id.recyclerview_waktu_sholat);
        this.prayerTimeList = (RecyclerView) listView;
        this.recyclerview_waktu_sholat = this.prayerTimeList;
        View layoutView = rootView.findViewById(R.id.textview_jadwal_sholat);
        this.jadwalSholatText = (TextView) layoutView;
        this.textview_jadwal_sholat = this.jadwalSholatText;
        layoutView = rootView.findViewById(R.id.textview_total_value_sedekah);
        this.totalSedekahText = (TextView) layoutView;
        this.textview_total_value_sedekah = this.totalSedekahText;
        layoutView = rootView.findViewById(R.id.constraintlayout_jadwal_sholat);
        this.jadwalSholatLayout = (ConstraintLayout) layoutView;
        this.constraintlayout_jadwal_sholat = this.jadwalSholatLayout;
        layoutView = rootView.findViewById(R.id.textview_jadwal_sholat_me);
        this.meTextView = (TextView) layoutView;
        this.textview_jadwal_sholat_me = this.meTextView;
        View scheduleLayout = this.jadwalSholatLayout;
        // Throws UninitializedPropertyAccessException naming the field only if the layout has no
        // view with that id.
        if (scheduleLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
            throw null;
        }
        scheduleLayout.setEnabled(false);

        // Cek izin alarm tepat
        Object systemService = requireContext().getSystemService(AlarmManager.class);
        AlarmManager alarmManager = (AlarmManager) systemService;
        // From API 31, exact alarms need user consent; when it is missing, the system screen for
        // it is opened and exactAlarmAllowed stays false for this view.
        if (Build.VERSION.SDK_INT >= 31) {
            if (alarmManager.canScheduleExactAlarms()) {
                this.exactAlarmAllowed = true;
            } else {
                this.exactAlarmAllowed = false;
                startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
            }
        } else {
            // Untuk Android versi lebih rendah, alarm tepat selalu diizinkan
            this.exactAlarmAllowed = true;
        }

        // Ambil lokasi jika semua izin lokasi sudah diberikan, jika belum minta izin
        Context context = requireActivity();
        // Checks the two entries of LOCATION_PERMISSIONS in order, where 0 means
        // PERMISSION_GRANTED. If both are granted, the location is fetched; at the first missing
        // one, only fine location is requested and the loop ends. Example: first granted, second
        // denied moves index from 0 to 1, then the launcher fires and fetchLastLocation is not
        // called here.
        while (true) {
            if (index >= 2) {
                fetchLastLocation();
                break;
            }
            if (context.checkSelfPermission(PermissionConstants.LOCATION_PERMISSIONS[index]) == 0) {
                index++;
                continue;
            }
            ActivityResultLauncher launcher = this.requestPermissionLauncher;
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLocation");
                throw null;
            }
            launcher.launch("android.permission.ACCESS_FINE_LOCATION");
            break;
        }

        // Mengambil data dari viewModel
        JadwalViewModel viewModel = getJadwalViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CoroutineTask(5, viewModel).run((kotlin.coroutines.Continuation) continuation));
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every observer is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed, and a recreated view adds fresh observers instead of stacking duplicates.
        LiveData dismissEvent = getJadwalViewModel().dismissEvent;
        LifecycleOwner dismissOwner = getViewLifecycleOwner();
        PrayerScheduleCallback dismissCallback = new PrayerScheduleCallback(this, 2);
        dismissEvent.observe(dismissOwner, new DelegatingObserver(dismissCallback, 4));
        LiveData message = getJadwalViewModel().jadwalList;
        LifecycleOwner messageOwner = getViewLifecycleOwner();
        PrayerScheduleCallback messageCallback = new PrayerScheduleCallback(this, 3);
        message.observe(messageOwner, new DelegatingObserver(messageCallback, 4));
        LiveData loading = getJadwalViewModel().jadwalState;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        PrayerScheduleCallback loadingCallback = new PrayerScheduleCallback(this, 4);
        loading.observe(loadingOwner, new DelegatingObserver(loadingCallback, 4));
        LiveData alarmData = getJadwalViewModel().cityResponse;
        LifecycleOwner alarmOwner = getViewLifecycleOwner();
        PrayerScheduleCallback alarmCallback = new PrayerScheduleCallback(this, 5);
        alarmData.observe(alarmOwner, new DelegatingObserver(alarmCallback, 4));

        // listener untuk memilih kota
        View scheduleLayout = this.jadwalSholatLayout;
        if (scheduleLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
            throw null;
        }
        scheduleLayout.setOnClickListener(this);
        // Reading getSholatState here creates the adapter if it was not built yet; the listener
        // holds this fragment.
        getSholatState().v4Prefs = new AlarmToggleListener(7, this);
    }

    /**
     * Menghentikan suara adzan dan membatalkan alarm yang telah ditetapkan.
     */
    public final void cancelSoundAlarm() {
        // Sends STOP_SOUND straight to PrayerAlarmReceiver first, so a sound already playing is
        // told to stop. It then cancels any alarm AlarmManager holds for a matching PendingIntent
        // with request code 21710, and finally cancels the PendingIntent itself so it cannot be
        // sent again.
        Object systemService = requireActivity().getSystemService("alarm");
        AlarmManager alarmManager = (AlarmManager) systemService;
        Intent intentStop = new Intent(requireActivity(), PrayerAlarmReceiver.class);
        intentStop.setAction("STOP_SOUND");
        Context context = getActivity();
        if (context != null) {
            context.sendBroadcast(intentStop);
        }
        // A mutability flag is required from API 31; setSoundAlarm uses the same request code
        // 21710.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), 21710, intentStop, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    /**
     * Mengembalikan Alarm waktu sholat berikutnya.
     * Mencari alarm dengan mencocokkan
     * waktu sekarang dengan waktu yang ada
     * di daftar alarms.
     * @return Alarm - Objek dari Alarm, kalau tidak ada akan mengembalikan Alarm pertama dari daftar.
     */
    public final Alarm getNextAlarm() {
        try {
            // The current time is formatted as HH:mm and parsed back below with the same pattern,
            // so both sides become times on one epoch day and compare by hour and minute only.
            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            ArrayList alarms = this.alarms;
            if (alarms != null) {
                Alarm nextAlarm = null;
                int size = alarms.size();
                // Scans in list order and takes the first active alarm strictly later than now,
                // which is the soonest one only if the list is sorted by time. Example: at 13:05
                // with active 04:30, 12:00 and 15:10, the result is 15:10; an alarm at exactly
                // 13:05 does not count.
                for (int index = 0; index < size; index++) {
                    Alarm alarm = (Alarm) alarms.get(index);
                    // An alarm switched off is skipped: the next active one is set.
                    if (!Boolean.TRUE.equals(alarm.is_active())) {
                        continue;
                    }
                    String time = alarm.getTime();
                    DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    Date currentTimeObj = format.parse(currentTime);
                    Date alarmTime = format.parse(time);
                    if (alarmTime.after(currentTimeObj)) {
                        nextAlarm = alarm;
                        break;
                    }
                }
                if (nextAlarm != null) {
                    return nextAlarm;
                }
            }
            // No active alarm is left today, so this wraps around to the first active alarm in the
            // list, which setSoundAlarm then moves to tomorrow. Example: at 20:00 with the last
            // alarm at 19:00, 04:30 comes back. With no active alarm at all, null is returned.
            if (alarms != null) {
                return (Alarm) CollectionsKt.firstOrNull(alarms, alarm -> Boolean.TRUE.equals(((Alarm) alarm).is_active()));
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Mengambil lokasi perangkat.
     * Jika izin lokasi ditolak, pesan error ditampilkan di bottom sheet.
     */
    public final void fetchLastLocation() {
        try {
            // The client is created in onCreate; if it is missing, this throws before any request
            // is made.
            FusedLocationProviderClient locationClient = this.fusedLocationClient;
            if (locationClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                throw null;
            }
            /* Left out: play-services Task-API builder internals (TaskApiCall.Builder fields, the location feature list); getLastLocation() below builds the same request
            k8.k_2 requestBuilder = k8.k_2.b();
            requestBuilder.e = ma.f_2.L;
            */
            // The priority and request values are set on the builder before a() builds the
            // request, so the order matters.
            Task task = locationClient.getLastLocation();
            // Success results go to a PrayerScheduleCallback holding this fragment, wrapped in a
            // CallbackDispatcher to fit the Task listener.
            PrayerScheduleCallback locationCallback = new PrayerScheduleCallback(this, 0);
            CallbackDispatcher successListener = new CallbackDispatcher(10, locationCallback);
            task.addOnSuccessListener(successListener);
        } catch (SecurityException error) {
            BottomSheetDialogHelper dialogHelper = this.bottomSheetDialog;
            if (dialogHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                throw null;
            }
            // String.valueOf turns a null message into the text "null", so the sheet always gets a
            // string.
            dialogHelper.showError(String.valueOf(error.getMessage()), new DismissClickListener(this, 0));
        }
    }

    /**
     * Creates the AlarmAdapter through stateLazy on the first call and returns the same instance
     * afterwards.
     */
    public final AlarmAdapter getSholatState() {
        return (AlarmAdapter) stateLazy.getValue();
    }

    public final JadwalViewModel getJadwalViewModel() {
        return (JadwalViewModel) viewModelLazy.getValue();
    }

    /**
     * Returns the same instance as getJadwalViewModel, since both go through viewModelLazy.
     */
    public final JadwalViewModel getViewModel() {
        return getJadwalViewModel();
    }

    /**
     * Schedules one broadcast for the next active alarm. Calling it again with request code 21710
     * and the same PLAY_SOUND intent replaces the pending alarm rather than adding a second one,
     * and FLAG_UPDATE_CURRENT refreshes its extras.
     */
    public final void setSoundAlarm() {
        Object systemService = requireActivity().getSystemService("alarm");
        AlarmManager alarmManager = (AlarmManager) systemService;
        Intent alarmIntent = new Intent(requireActivity(), PrayerAlarmReceiver.class);
        // cari pemutaran suara yang selanjutnya
        Alarm nextAlarm = getNextAlarm();
        Log.d("ANJAY", "setSoundAlarm: " + String.valueOf(nextAlarm != null ? nextAlarm.is_active() : null));
        Log.d("ANJAY", "waktu terdekat : " + nextAlarm);
        // With no active alarm, nothing is scheduled and any alarm set earlier stays as it was.
        if (nextAlarm == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // alarmTime starts as the current moment, so only hour, minute and second are replaced
        // below; the date and milliseconds stay today's.
        Calendar alarmTime = Calendar.getInstance();
        String time;
        List nextTimeString;
        if (nextAlarm != null && (time = nextAlarm.getTime()) != null) {
            nextTimeString = StringsKt.split(time, new String[]{":"}, false, 0);
        } else {
            nextTimeString = null;
        }
        // A time is applied only when it splits into exactly two parts; fields 11, 12 and 13 are
        // HOUR_OF_DAY, MINUTE and SECOND.
        if (nextTimeString != null && nextTimeString.size() == 2) {
            int hour = Integer.parseInt((String) nextTimeString.get(0));
            int minute = Integer.parseInt((String) nextTimeString.get(1));
            alarmTime.set(11, hour);
            alarmTime.set(12, minute);
            alarmTime.set(13, 0);
        }
        alarmIntent.setAction("PLAY_SOUND");
        alarmIntent.putExtra("prayer_name", nextAlarm != null ? nextAlarm.getName() : null);
        alarmIntent.putExtra("prayer_time", nextAlarm != null ? nextAlarm.getTime() : null);
        alarmIntent.putExtra("prayer_sound", nextAlarm != null ? nextAlarm.getSound() : null);
        // The whole list goes along as a Serializable ArrayList extra, next to the chosen prayer's
        // name, time and sound.
        ArrayList alarms = this.alarms;
        alarmIntent.putExtra("data_jadwal_sholat", alarms);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(getContext(), 21710, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // jika jam sholat sudah terlewati, alarm dijadwalkan untuk besok harinya
        if (alarmTime.before(now)) {
            // Field 5 is DAY_OF_MONTH. Example: at 20:00 the wrapped alarm 04:30 is set to today
            // 04:30, which is before now, so it becomes tomorrow 04:30; a time later today stays
            // as it is.
            alarmTime.add(5, 1);
        }
        // setExactAndAllowWhileIdle agar pemutaran suara tetap terpanggil walaupun perangkat dalam keadaan idle (tidur)
        alarmManager.setExactAndAllowWhileIdle(0, alarmTime.getTimeInMillis(), alarmPendingIntent);
    }

    @Override
    public final void onClick(View view) {
        // klik layout untuk memilih kota
        ConstraintLayout scheduleLayout = this.jadwalSholatLayout;
        if (scheduleLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintlayout_jadwal_sholat");
            throw null;
        }
        // Only a click on the city layout does anything, and only once cityList holds a value;
        // before the list has loaded, the click is ignored.
        if (Intrinsics.areEqual(view, scheduleLayout)) {
            ArrayList cities = (ArrayList) getJadwalViewModel().cityList.getValue();
            if (cities != null) {
                BottomSheetDialogHelper dialogHelper = this.bottomSheetDialog;
                if (dialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
                FragmentCallback citySelectListener = new FragmentCallback(9, this);
                // The adapter gets the same cities in two lists, items and source, and the search
                // field's InputWatcher is given this adapter; both lists are cleared before
                // filling so neither holds entries twice.
                MultiTypeAdapter cityAdapter = new MultiTypeAdapter();
                cityAdapter.items = new ArrayList<>();
                ArrayList cityItems = new ArrayList<>();
                cityAdapter.source = cityItems;
                new ArrayList<>();
                // The sheet content is inflated fresh on each click and set on the one
                // BottomSheetDialog held by the helper, replacing any earlier content.
                View sheetView = LayoutInflater.from((Context) dialogHelper.context).inflate(R.layout.sheet_dialog_general_only_tv_rv, null);
                RelativeLayout sheetLayout = (RelativeLayout) sheetView.findViewById(R.id.relativelayout_sheet_dialog_general);
                TextView titleView = (TextView) sheetView.findViewById(R.id.textview_title_general_dialog);
                RecyclerView cityListView = (RecyclerView) sheetView.findViewById(R.id.recyclerview_general_dialog);
                EditText searchText = (EditText) sheetView.findViewById(R.id.edittext_search);
                titleView.setText("Semua Kota / Kabupaten");
                // 0 is View.VISIBLE, so the search field is shown for this sheet.
                searchText.setVisibility(0);
                searchText.addTextChangedListener(new InputWatcher(0, cityAdapter));
                ViewGroup.LayoutParams listParams = cityListView.getLayoutParams();
                // -1 is MATCH_PARENT, so the list fills the sheet's height.
                listParams.height = -1;
                cityListView.setHasFixedSize(true);
                cityItems.clear();
                ((List) cityAdapter.items).clear();
                cityItems.addAll(cities);
                ((List) cityAdapter.items).addAll(cities);
                cityAdapter.notifyDataSetChanged();
                cityListView.setAdapter(cityAdapter);
                // A city selection goes to a FragmentCallback holding this fragment.
                cityAdapter.callback = citySelectListener;
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialogHelper.dialog;
                sheetDialog.setContentView(sheetView);
                sheetDialog.setCancelable(true);
                // design_bottom_sheet is the frame the Material dialog wraps its content in; it is
                // looked up after setContentView so that it holds this sheet, and setState(3)
                // below is STATE_EXPANDED.
                FrameLayout bottomSheet = (FrameLayout) sheetDialog.findViewById(R.id.design_bottom_sheet);
                // bottom sheet langsung dibuka penuh
                BottomSheetBehavior.from(bottomSheet).setState(3);
                // The outer layout is also stretched to MATCH_PARENT and laid out again before the
                // dialog is shown.
                if (sheetLayout != null) {
                    ViewGroup.LayoutParams sheetParams = sheetLayout.getLayoutParams();
                    if (sheetParams != null) {
                        sheetParams.height = -1;
                    }
                }
                if (sheetLayout != null) {
                    sheetLayout.requestLayout();
                }
                sheetDialog.show();
                return;
            }
        }
    }

    // Melempar ulang exception (termasuk checked exception) tanpa membungkusnya
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed there.
        // The cast is erased, so the original throwable propagates as it is, and the return type
        // only lets callers write throw, which never completes.
        throw (T) thrown;
    }
}
