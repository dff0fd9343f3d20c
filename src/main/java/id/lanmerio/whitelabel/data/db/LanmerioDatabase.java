package id.lanmerio.whitelabel.data.db;

import app.alarm.AlarmDao;

import androidx.room.RoomDatabase;

import app.media.util.IntCounter;

/**
 * Holds the single database instance; the volatile field makes a published instance visible to
 * every thread.
 */
public abstract class LanmerioDatabase extends RoomDatabase {
    public static volatile LanmerioDatabase instance = null;
    public static final IntCounter lock = new IntCounter(4);

    public abstract AlarmDao alarmDao();

    /** Kotlin-style companion that callers (the Hilt provider) use to reach the shared instance. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The shared database, built on first use under the lock object (IntCounter kind 4). */
        public final LanmerioDatabase getInstance(android.content.Context context) {
            return lock.getDatabase(context);
        }
    }
}
