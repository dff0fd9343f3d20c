package prayer.alarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service base for prayer alarm work.
 * The radio screen (RadioFragment) binds it while it lives; the binder is the PrayerServiceBinder
 * that RadioServiceConnection takes.
 */
public class PrayerAlarmService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new PrayerServiceBinder() {
        };
    }
}
