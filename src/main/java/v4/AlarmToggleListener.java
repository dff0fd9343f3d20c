/*
 * Each tap builds a new AnimationDispatcher from this listener's kind and the target cast to
 * JadwalSholatFragment, then calls showSoundSettings with the tapped alarm. A target of any other
 * type fails the cast on the first tap.
 */
package v4;

import app.animation.AnimationDispatcher;

import id.lanmerio.whitelabel.data.entities.Alarm;
import id.lanmerio.whitelabel.view.islamic.jadwal_shalat.JadwalSholatFragment;

/**
 * Alarm listener of the prayer-time list (kind 7, JadwalSholatFragment): a tap on an alarm's row
 * or switch opens the alarm's sound settings (AnimationDispatcher.showSoundSettings), whose pick
 * comes back through JadwalViewModel.mutableResult.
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
        new AnimationDispatcher(this.kind, (JadwalSholatFragment) this.target).showSoundSettings(alarm);
    }
}
