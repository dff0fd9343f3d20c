/*
 * Coroutine body that writes one day's prayer schedule into the alarm table through the view
 * model's AlarmDao. With resetAllData set, it first reads the stored rows, hands them to
 * ActionDispatcher inside a Room transaction and posts "cancelAlarm" to the dismiss event. Then,
 * only if the table reads empty, it builds one Alarm per Detail and stores each one through
 * AlarmUpsert in its own transaction. The schedule, city name and today's date captured at
 * construction go into every row.
 */
package app.auth.challenge;

import app.alarm.AlarmDao;
import app.alarm.AlarmUpsert;


import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.data.entities.Detail;
import id.lanmerio.whitelabel.data.entities.Jadwal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class AlarmScheduler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList<Detail> $detailsAlarm;
    public final Jadwal $jadwal;
    public final String $namaCity;
    public final boolean $resetAllData;
    public final String $today;
    public final JadwalViewModel viewModel;

    /**
     * Argument order differs from field order: the schedule comes first and the reset flag comes
     * last, after the continuation.
     */
    public AlarmScheduler(Jadwal jadwal, String str, String str2, ArrayList<Detail> arrayList, JadwalViewModel jadwalViewModel, kotlin.coroutines.Continuation continuation, boolean z10) {
        super(2, continuation);
        this.$resetAllData = z10;
        this.$detailsAlarm = arrayList;
        this.viewModel = jadwalViewModel;
        this.$namaCity = str;
        this.$today = str2;
        this.$jadwal = jadwal;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.$today;
        // The scope argument is ignored; the copy carries the same captured values for the new
        // continuation.
        return new AlarmScheduler(this.$jadwal, this.$namaCity, str, this.$detailsAlarm, this.viewModel, continuation, this.$resetAllData);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit whatever invokeSuspend produced.
        AlarmScheduler alarmScheduler = (AlarmScheduler) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        alarmScheduler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JadwalViewModel jadwalViewModel = this.viewModel;
        AlarmDao alarmDao = jadwalViewModel.alarmDao;
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(obj);
        boolean z10 = this.$resetAllData;
        // On reset (a newly picked city) the stored alarms are deleted, so the insert below
        // writes this schedule's.
        if (z10) {
            List alarms = alarmDao.getAlarms();
            alarmDao.__db.runInTransaction((Callable) () -> new ads.ActionDispatcher(17, alarmDao, alarms).invoke(alarmDao.__db.getOpenHelper().getWritableDatabase()));
            jadwalViewModel.mutableDismissEvent.postValue("cancelAlarm");
        }
        // The table is read again after any reset, so without a reset the existing rows block the
        // insert. With six rows already stored and resetAllData false, nothing is written.
        if (alarmDao.getAlarms().isEmpty()) {
            int size = this.$detailsAlarm.size();
            for (int i11 = 0; i11 < size; i11++) {
                Detail detail = this.$detailsAlarm.get(i11);
                String key = detail.getKeys();
                String value = detail.getValues();
                Boolean status = detail.getStatus();
                Jadwal jadwal = this.$jadwal;
                // A null schedule leaves the date column null in every row.
                String date = jadwal != null ? jadwal.getDate() : null;
                String namaCity = this.$namaCity;
                String dateToday = this.$today;
                Alarm alarm = new Alarm(null, key, value, status, null, namaCity, dateToday, date);
                // Each row gets its own transaction, so a failure on a later Detail leaves the
                // earlier rows stored.
                alarmDao.__db.runInTransaction((Callable) () -> new AlarmUpsert(alarmDao, alarm, 0).invoke(alarmDao.__db.getOpenHelper().getWritableDatabase()));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
