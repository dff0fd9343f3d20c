/*
 * Its single abstract method lets a lambda serve as the listener.
 */
package v4;

import id.lanmerio.whitelabel.data.entities.Alarm;

/**
 * Listener of an alarm adapter; told when the user taps an alarm's switch.
 */
public interface AlarmListener {
    void onAlarmChanged(Alarm alarm);
}
