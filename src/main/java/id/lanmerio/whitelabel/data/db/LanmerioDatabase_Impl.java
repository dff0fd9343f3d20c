package id.lanmerio.whitelabel.data.db;

import androidx.lifecycle.s0_2;

import app.alarm.AlarmDao;

import app.sync.TableTracker;

import base.OpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lazy.LazyValue;

import lists.EmptyList;

import runtime.ClassRefs;

import schema.AlarmSchemaDelegate;

/**
 * Database for the single "alarms" table, with its DAO created lazily on first use.
 */
public final class LanmerioDatabase_Impl extends id.lanmerio.whitelabel.data.db.LanmerioDatabase {
    public final LazyValue daoLazy;

    /**
     * The DAO factory gets this database, so the DAO is built only after construction and reused
     * afterwards.
     */
    public LanmerioDatabase_Impl() {
        s0_2 factory = new s0_2(5, this);
        LazyValue lazyValue = new LazyValue(factory);
        this.daoLazy = lazyValue;
    }

    @Override
    public final List buildMigrations(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final TableTracker createTableTracker() {
        return new TableTracker(this, new LinkedHashMap(), new LinkedHashMap(), "alarms");
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new AlarmSchemaDelegate(this);
    }

    @Override
    public final Set specClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap daoDependencies() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(ClassRefs.of(AlarmDao.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }

    @Override
    public final AlarmDao alarmDao() {
        return (AlarmDao)this.daoLazy.getValue();
    }
}
