package app.alarm;

import id.lanmerio.whitelabel.data.entities.Alarm;

import j0.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.sync.t_2;

import storage.IntCounter;

import x3.a_2;

import x3.c_2;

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

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the update path, not only kind 1.
        switch (this.kind) {
            case 0:
                Alarm alarm = this.alarm;
                a_2 connection = (a_2) obj;
                {
                    // Fetched but not used; binding goes through the static IntCounter.n call
                    // below.
                    IntCounter insertionAdapter = this.dao.__insertionAdapterOfAlarm;
                    c_2 statement = connection.Q("INSERT OR REPLACE INTO `alarms` (`id`,`name`,`time`,`is_active`,`sound`,`location`,`id_location`,`date`) VALUES (?,?,?,?,?,?,?,?)");
                    try {
                        IntCounter.n(statement, alarm);
                        statement.L();
                    } catch (Throwable error) {
                        e_2.c(statement, error);
                        // Rethrows the original error after closing, so a failed insert still
                        // releases the statement before the exception reaches the caller.
                        throw error;
                    }
                    // Closes the statement on success too; every path through this block closes it
                    // exactly once.
                    e_2.c(statement, null);
                }
                break;
            default:
                Alarm updatedAlarm = this.alarm;
                a_2 _connection = (a_2) obj;
                {
                    AlarmBinder updateBinder = this.dao.updateBinder;
                    // The id appears twice: once in the SET list and once in the WHERE clause, so
                    // the binder fills nine slots.
                    c_2 statement = _connection.Q("UPDATE OR REPLACE `alarms` SET `id` = ?,`name` = ?,`time` = ?,`is_active` = ?,`sound` = ?,`location` = ?,`id_location` = ?,`date` = ? WHERE `id` = ?");
                    try {
                        updateBinder.bind(statement, updatedAlarm);
                        statement.L();
                    } catch (Throwable error) {
                        e_2.c(statement, error);
                        throw error;
                    }
                    e_2.c(statement, null);
                }
                // Runs only after an update, never after an insert.
                t_2.n(_connection);
                break;
        }
        return Unit.INSTANCE;
    }
}
