package app.auth.challenge;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.alarm.AlarmDao;

import api.ScheduleApi;


import kotlin.jvm.internal.Intrinsics;

import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.data.entities.CityItem;
import id.lanmerio.whitelabel.data.entities.Detail;
import id.lanmerio.whitelabel.data.entities.Jadwal;
import id.lanmerio.whitelabel.data.entities.LocationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Holds the schedule screen state; the mutable fields are exposed to observers through the alias
 * fields that share the same instance.
 */
public final class JadwalViewModel extends ViewModel {
    public String cityName;
    public LocationInfo locationInfo;
    public Alarm dataSelected;
    public boolean editMode;
    public final ScheduleApi scheduleApi;
    public final AlarmDao alarmDao;
    public final MutableLiveData jadwalList;
    public final MutableLiveData cityResponse;
    public final MutableLiveData mutableDismissEvent;
    public final MutableLiveData dismissEvent;
    public final MutableLiveData loadingState;
    public final MutableLiveData mutableJadwal;
    public final MutableLiveData jadwalState;
    public final MutableLiveData mutableCityList;
    public final MutableLiveData cityList;
    public final MutableLiveData successState;
    public final MutableLiveData errorState;
    public final MutableLiveData messageState;
    /**
     * The screen's status events under their other name (the same LiveData as dismissEvent, which
     * the screen observes): city and schedule loads, "cancelAlarm", "dismissBottomSheetDialog".
     */
    public final MutableLiveData status;
    /** The city list under its other name (the same LiveData as mutableCityList). */
    public final MutableLiveData cities;
    /** The alarm whose sound the sound settings sheet changes (AnimationDispatcher.showSoundSettings). */
    public Alarm selectedAlarm;
    /**
     * The alarm after its sound was changed, in a consumable ValueHolder (observed by
     * ActionClickListener2 kind 9 with PrayerScheduleCallback mode 1).
     */
    public final MutableLiveData mutableResult = new MutableLiveData();

    public JadwalViewModel(ScheduleApi scheduleApi, AlarmDao alarmDao) {
        super();
        this.scheduleApi = scheduleApi;
        this.alarmDao = alarmDao;
        this.jadwalList = new MutableLiveData();
        this.cityResponse = new MutableLiveData();
        this.mutableDismissEvent = new MutableLiveData();
        this.dismissEvent = this.mutableDismissEvent;
        this.loadingState = new MutableLiveData();
        new MutableLiveData();
        this.mutableJadwal = new MutableLiveData();
        this.jadwalState = this.mutableJadwal;
        this.mutableCityList = new MutableLiveData();
        this.cityList = this.mutableCityList;
        this.successState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.messageState = new MutableLiveData();
        this.status = this.mutableDismissEvent;
        this.cities = this.mutableCityList;
    }

    // Other names of the members above, as the coroutine bodies call them.

    /** The location name the schedule was last shown for. */
    public final String getLocation() {
        return this.cityName;
    }

    /** GET kota/semua; blocks, so it is called off the main thread. */
    public final retrofit2.Response<okhttp3.ResponseBody> requestCities() throws java.io.IOException {
        return this.scheduleApi.getCities().execute();
    }

    /** The saved alarms; reads the database, so it is called off the main thread. */
    public final java.util.List<Alarm> requestAlarms() {
        return (java.util.List<Alarm>) this.alarmDao.getAlarms();
    }

    public final void selectCity(CityItem cityItem) {
        onCitySelected(cityItem);
    }

    public final Alarm getDataSelected() {
        Alarm alarm = this.dataSelected;
        if (alarm != null) {
            return alarm;
        }
        // Reading before a selection has been set throws rather than returning null.
        Intrinsics.throwUninitializedPropertyAccessException("dataSelected");
        throw null;
    }

    public final void saveAlarms(boolean z10, Jadwal jadwal, String str, String str2) {
        MutableLiveData mutableLiveData = this.mutableDismissEvent;
        // Dismisses the sheet before the save starts, so the UI never waits on the database.
        mutableLiveData.setValue("dismissBottomSheetDialog");
        // Six fixed prayer entries in display order; a null jadwal gives null times but still
        // produces six entries.
        ArrayList details = CollectionsKt.arrayListOf(new Detail[]{new Detail("Subuh", jadwal != null ? jadwal.getSubuh() : null, true), new Detail("Terbit", jadwal != null ? jadwal.getTerbit() : null, true), new Detail("Dzuhur", jadwal != null ? jadwal.getDzuhur() : null, true), new Detail("Ashar", jadwal != null ? jadwal.getAshar() : null, true), new Detail("Magrib", jadwal != null ? jadwal.getMaghrib() : null, true), new Detail("Isya", jadwal != null ? jadwal.getIsya() : null, true)});
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduleSaver(this, z10, details, str, str2, jadwal).save(continuation));
    }

    /**
     * Shows the stored schedule again when the screen reopens (CoroutineTask kind 5): edit mode as
     * given, and the alarms Room holds posted to jadwalList, as a save posts them once stored. The
     * schedule and location are those of the stored alarms, so they are not read here.
     */
    public final void showSchedule(boolean edit, Jadwal jadwal, String lokasi, String id) {
        this.editMode = edit;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
            this.jadwalList.postValue(this.alarmDao.getAlarms());
            return kotlin.Unit.INSTANCE;
        });
    }

    public final void onCitySelected(CityItem cityItem) {
        // The date follows the device locale and clock, as in 2024/03/07.
        String format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ads.PrayerWorkTask(this, cityItem, format, null, 6));
    }
}
