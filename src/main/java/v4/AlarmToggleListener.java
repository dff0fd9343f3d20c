package v4;

import app.adapters.PrayerScheduleCallback;
import app.input.ValueHolder;

import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

/**
 * Alarm switch listener of the prayer-time list (kind 7, JadwalSholatFragment): the tapped alarm is
 * handed to the fragment's alarm-result handling, which schedules the next prayer sound when the
 * alarm is active and cancels it otherwise.
 */
public final class AlarmToggleListener implements AlarmListener {
    public final int kind;
    public final Object target;

    public AlarmToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAlarmChanged(Alarm alarm) {
        JadwalSholatFragment fragment = (JadwalSholatFragment) this.target;
        new PrayerScheduleCallback(fragment, 1).invoke(new ValueHolder(alarm));
    }
}
