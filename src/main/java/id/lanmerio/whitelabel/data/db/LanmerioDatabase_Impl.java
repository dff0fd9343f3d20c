/*
 * Room database implementation for one table, `alarms`. The single AlarmDao is made lazily and
 * reused on every `alarmDao()` call. The open helper hands AlarmSchemaDelegate and its two hashes
 * to RoomOpenHelper, which uses them when the file is opened. `clearAllTables` empties the table
 * in a transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package id.lanmerio.whitelabel.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alarm.AlarmDao;



import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;


import kotlin.collections.EmptyList;

import schema.AlarmSchemaDelegate;

public final class LanmerioDatabase_Impl extends id.lanmerio.whitelabel.data.db.LanmerioDatabase {
    public final Lazy daoLazy;

    public LanmerioDatabase_Impl() {
        // The factory captures this database, so the DAO is bound to the instance that creates it;
        // Kotlin's default lazy is synchronized, so concurrent first calls still build one DAO.
        Function0 factory = () -> new AlarmDao(this);
        Lazy lazyValue = LazyKt.lazy(factory);
        this.daoLazy = lazyValue;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so Room gets an empty list.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Change notifications cover only `alarms`; the two empty maps mean no shadow tables and
        // no views.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "alarms");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new AlarmSchemaDelegate(this), AlarmSchemaDelegate.IDENTITY_HASH, AlarmSchemaDelegate.LEGACY_HASH)).build());
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // AlarmDao is registered with an empty list because it needs no type converters.
        linkedHashMap.put(AlarmDao.class, EmptyList.INSTANCE);
        return linkedHashMap;
    }

    @Override
    public final AlarmDao alarmDao() {
        return (AlarmDao)this.daoLazy.getValue();
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread before any disk work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `alarms`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction ends, so the deleted rows are
            // flushed from the log and their space is freed.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped if an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
