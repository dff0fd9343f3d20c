package id.lanmerio.whitelabel.data.db;

import app.alarm.AlarmDao;

import app.sync.ThreadLocalContext;

import support.IntCounter;

/**
 * Holds the single database instance; the volatile field makes a published instance visible to
 * every thread.
 */
public abstract class LanmerioDatabase extends ThreadLocalContext {
    public static volatile LanmerioDatabase instance = null;
    public static final support.IntCounter lock = new support.IntCounter(4);

    public abstract AlarmDao alarmDao();
}
