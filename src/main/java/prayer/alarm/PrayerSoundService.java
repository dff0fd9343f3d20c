package prayer.alarm;

import android.app.Service;

/**
 * Service started to play or stop the prayer sound.
 */
public abstract class PrayerSoundService extends Service {
}
