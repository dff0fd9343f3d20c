/*
 * Connection callback for a bound service: on connect it casts the binder to PrayerServiceBinder,
 * and on disconnect it takes no action.
 */
package app.radio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import prayer.alarm.PrayerServiceBinder;

public final class RadioServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Throws NullPointerException on a null binder before the cast.
        service.getClass();
        final PrayerServiceBinder binder = (PrayerServiceBinder) service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
