/*
 * Binds an Alarm's fields onto a compiled SQLite statement by 1-based placeholder index, with one
 * branch per kind chosen at construction. Each nullable field is null-checked, and an absent value
 * is bound with bindNull so it reaches the database as SQL NULL. The non-zero kind matches the
 * UPDATE statement in AlarmUpsert, which has nine parameters: eight SET columns, then the WHERE
 * id.
 */
package app.alarm;

import id.lanmerio.whitelabel.data.entities.Alarm;


import androidx.sqlite.db.SupportSQLiteStatement;

// kind 0 binds only the id, any other kind binds every column followed by the id
public final class AlarmBinder {
    /**
     * Set once at construction. 0 selects the id-only branch and any other value selects the
     * full-row branch.
     */
    public final int kind;

    public AlarmBinder(int kind) {
        this.kind = kind;
    }

    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                // Only placeholder 1 is bound here, so a statement used with this kind must take
                // exactly one parameter.
                Alarm it = (Alarm) obj;
                if (it.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, it.getId());
                }
                break;
            default:
                // Placeholders 1 to 8 follow the column order id, name, time, is_active, sound,
                // location, id_location, date. The order must match the SQL text, or values land
                // in the wrong columns.
                Alarm alarm = (Alarm) obj;
                if (alarm.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, alarm.getId());
                }
                if (alarm.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, alarm.getName());
                }
                if (alarm.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, alarm.getTime());
                }
                // SQLite has no boolean type, so is_active is stored as an integer: true binds 1,
                // false binds 0 and a null Boolean binds NULL.
                Boolean isActive = alarm.is_active();
                Integer isActiveValue;
                if (isActive != null) {
                    isActiveValue = isActive.booleanValue() ? 1 : 0;
                } else {
                    isActiveValue = null;
                }
                if (isActiveValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, isActiveValue.intValue());
                }
                if (alarm.getSound() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, alarm.getSound());
                }
                if (alarm.getLocation() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, alarm.getLocation());
                }
                if (alarm.getId_location() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, alarm.getId_location());
                }
                if (alarm.getDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, alarm.getDate());
                }
                // The id is bound a second time, at 9, for the trailing WHERE clause. An alarm
                // with id 7 binds 7 at both 1 and 9, so the row keeps its key. With a null id the
                // clause becomes id = NULL, which matches no row.
                if (alarm.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, alarm.getId());
                }
                break;
        }
    }
}
