/*
 * Room open-helper delegate for schema version 1: on a new database it creates the alarms table
 * and stamps Room's master table with the identity hash, and on open it checks the existing alarms
 * table against the expected columns.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema of LanmerioDatabase: the single "alarms" table (id, name, time, is_active, sound,
 * location, id_location, date), created, dropped and validated against the Alarm entity.
 */
public final class AlarmSchemaDelegate extends RoomOpenHelper.Delegate {
    public static final String IDENTITY_HASH = "8f1c6a0b3d2e4f5a6b7c8d9e0f1a2b3c";
    public static final String LEGACY_HASH = "8f1c6a0b3d2e4f5a6b7c8d9e0f1a2b3c";

    public final RoomDatabase database;

    public AlarmSchemaDelegate(RoomDatabase database) {
        // 1 is the schema version Room compares with the stored database version.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `time` TEXT, `is_active` INTEGER, `sound` TEXT, `location` TEXT, `id_location` TEXT, `date` TEXT)");
        // room_master_table keeps one row, id 42, whose hash Room compares on open with
        // IDENTITY_HASH to detect a schema change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row even if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets this run on a database where the table was never created.
        db.execSQL("DROP TABLE IF EXISTS `alarms`");
    }

    /**
     * No extra work is done on creation or open beyond what Room does itself.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
        // Arguments are name, SQL type, not-null flag, primary-key position and default; only id
        // is in the primary key, at position 1, and no column is NOT NULL.
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("id_location", new TableInfo.Column("id_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an index present in the database file
        // would fail validation.
        TableInfo expected = new TableInfo("alarms", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, "alarms");
        // Any difference in columns, types, keys or indices yields an invalid result whose message
        // prints both table descriptions.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "alarms(id.lanmerio.whitelabel.data.entities.Alarm).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
