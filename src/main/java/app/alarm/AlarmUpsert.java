/*
 * Executes one write against the alarms table for a captured Alarm, taking the database connection
 * as its single argument. The kind picks the SQL: either an INSERT OR REPLACE of all eight
 * columns, or an UPDATE OR REPLACE matched by id whose values come from AlarmDao's updateBinder.
 * Each statement is compiled, bound, executed and closed within one call, and the call returns
 * Unit on success.
 */
package app.alarm;

import id.lanmerio.whitelabel.data.entities.Alarm;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.util.IntCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;



import kotlin.io.CloseableKt;


// kind 0 inserts the alarm, any other kind updates it
public final class AlarmUpsert implements Function1 {
    public final int kind;
    public final Alarm alarm;
    public final AlarmDao dao;

    public AlarmUpsert(AlarmDao alarmDao, Alarm alarm, int kind) {
        this.kind = kind;
        this.dao = alarmDao;
        this.alarm = alarm;
    }

    /**
     * The argument must be a SupportSQLiteDatabase; anything else fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Alarm alarm = this.alarm;
                SupportSQLiteDatabase connection = (SupportSQLiteDatabase) obj;
                {
                    IntCounter insertionAdapter = this.dao.__insertionAdapterOfAlarm;
                    // OR REPLACE deletes any existing row that conflicts on a unique key before
                    // inserting. Inserting an alarm whose id already exists therefore overwrites
                    // that row instead of failing.
                    SupportSQLiteStatement statement = connection.compileStatement("INSERT OR REPLACE INTO `alarms` (`id`,`name`,`time`,`is_active`,`sound`,`location`,`id_location`,`date`) VALUES (?,?,?,?,?,?,?,?)");
                    try {
                        IntCounter.bindAlarm(statement, alarm);
                        statement.executeInsert();
                    } catch (Throwable error) {
                        // closeFinally closes the statement. If closing also throws, that failure
                        // is attached as suppressed to the original error, which is then rethrown.
                        CloseableKt.closeFinally(statement, error);
                        throw error;
                    }
                    // Reached only on success. Closing with a null cause lets any close failure
                    // propagate directly.
                    CloseableKt.closeFinally(statement, null);
                }
                break;
            default:
                Alarm updatedAlarm = this.alarm;
                SupportSQLiteDatabase _connection = (SupportSQLiteDatabase) obj;
                {
                    AlarmBinder updateBinder = this.dao.updateBinder;
                    // Nine placeholders, eight SET values then the WHERE id, matching the non-zero
                    // kind of AlarmBinder. The affected-row count from executeUpdateDelete is
                    // discarded, so updating an id with no row does nothing and reports nothing.
                    SupportSQLiteStatement statement = _connection.compileStatement("UPDATE OR REPLACE `alarms` SET `id` = ?,`name` = ?,`time` = ?,`is_active` = ?,`sound` = ?,`location` = ?,`id_location` = ?,`date` = ? WHERE `id` = ?");
                    try {
                        updateBinder.bind(statement, updatedAlarm);
                        statement.executeUpdateDelete();
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(statement, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(statement, null);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
