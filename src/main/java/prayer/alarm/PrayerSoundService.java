package prayer.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import id.lanmerio.astipayagen.R;

/**
 * Service started to play or stop the prayer sound.
 * PrayerAlarmReceiver starts it in the foreground with PLAY_SOUND, the prayer's name and its sound
 * (extras prayer_name, prayer_sound) at the prayer's time, and stops it with STOP_SOUND. It shows
 * the prayer's name in its notification and plays the device's alarm sound, as the app's push
 * notifications do (the app ships no sound files), unless the sound is "Bisukan" (muted); it stops
 * when the sound ends.
 */
public class PrayerSoundService extends Service {
    static final String CHANNEL_ID = "prayer_sound";
    public MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String name = intent != null ? intent.getStringExtra("prayer_name") : null;
        String sound = intent != null ? intent.getStringExtra("prayer_sound") : null;
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Adzan", NotificationManager.IMPORTANCE_HIGH));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Waktu " + (name != null ? name : "sholat"))
                .build();
        startForeground(21710, notification);
        if (player == null && !"Bisukan".equals(sound)) {
            player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        }
        if (player == null) {
            stopSelf();
        } else {
            player.setOnCompletionListener(done -> stopSelf());
            player.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
