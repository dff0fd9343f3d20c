/*
 * Base type for the binder that PrayerAlarmService returns from onBind.
 */
package prayer.alarm;

import android.os.Binder;

public abstract class PrayerServiceBinder extends Binder {

}
