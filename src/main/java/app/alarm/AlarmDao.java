/*
 * Gives Room-backed access to the alarms table: a list query on the readable database, and an
 * update on the writable database. The update's statement execution and binding are handed to
 * AlarmUpsert and AlarmBinder.
 */
package app.alarm;

import androidx.room.RoomDatabase;

import ads.DispatchFunction;

import app.media.util.IntCounter;

import id.lanmerio.whitelabel.data.entities.Alarm;

import java.util.List;



public final class AlarmDao {
    public final RoomDatabase __db;
    public final IntCounter __insertionAdapterOfAlarm;
    public final AlarmBinder insertBinder;
    public final AlarmBinder updateBinder;

    public AlarmDao(RoomDatabase database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfAlarm = new IntCounter(3);
        this.insertBinder = new AlarmBinder(0);
        this.updateBinder = new AlarmBinder(1);
    }

    /**
     * Runs a DispatchFunction against the readable database, outside any transaction, and casts
     * whatever it returns to a List.
     */
    public final List getAlarms() {
        DispatchFunction queryAlarms = new DispatchFunction(16);
        Object alarms = queryAlarms.invoke(this.__db.getOpenHelper().getReadableDatabase());
        return (List) alarms;
    }

    /** Writes the alarm's columns over its row (matched by id), in a transaction: AlarmUpsert kind 1. */
    public final void update(Alarm alarm) {
        // runInTransaction commits only if the lambda returns normally. An exception from the
        // UPDATE rolls the transaction back and propagates to the caller.
        this.__db.runInTransaction(() -> new AlarmUpsert(this, alarm, 1).invoke(this.__db.getOpenHelper().getWritableDatabase()));
    }
}
