package prayer.alarm;

import android.app.Service;

/**
 * Service base for prayer alarm work.
 */
public abstract class PrayerAlarmService extends Service {
}
