package com.dalvevan.mobile.norririx.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import app.cache.ServiceCacheDao;
import app.cache.ServiceCacheDaoImpl;
import app.account.store.UserAccountDao;
import app.account.store.UserAccountDaoImpl;
import app.cms.CmsContentDaoImpl;
import app.cms.CmsContentsDao;
import app.cms.CmsFeatureToggleDao;
import app.cms.CmsFeatureToggleDaoImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import i0.u.d;
import i0.u.j;
import i0.u.l;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Instrumented
public final class NorriRixDatabase_Impl extends NorriRixDatabase {
    /**
     * The DAO fields are volatile so that the unlocked null check in the getters sees a fully
     * constructed object published by another thread.
     */
    public volatile CmsFeatureToggleDao cacheEntryDao;
    public volatile CmsContentsDao cacheDao;
    public volatile ServiceCacheDao serviceDao;
    public volatile UserAccountDao componentDao;

    @Override
    public j d() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Names all four tables created in a(); a table added there should be listed here as well.
        // Both maps are empty.
        return new j(this, hashMap, hashMap2, "service_cache", "user_account", "cms_featureToggle", "cms_content");
    }

    @Override
    public i0.w.a.c_2 e(d configuration) {
        l openHelper = new l(configuration, new l.a(1) {

            @Override
            public void a(i0.w.a.b supportSQLiteDatabase) {
                // Each statement is issued twice in form: a platform SQLiteDatabase goes through
                // SQLiteInstrumentation.execSQL, anything else through its own execSQL. Both
                // branches must carry the identical SQL text, or the schema will depend on which
                // object is passed in.
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `service_cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `forceRefresh` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`userId`) REFERENCES `user_account`(`userName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `service_cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `forceRefresh` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`userId`) REFERENCES `user_account`(`userName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_service_cache_userId_key` ON `service_cache` (`userId`, `key`)");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_service_cache_userId_key` ON `service_cache` (`userId`, `key`)");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_service_cache_key` ON `service_cache` (`key`)");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_service_cache_key` ON `service_cache` (`key`)");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_service_cache_userId_type` ON `service_cache` (`userId`, `type`)");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_service_cache_userId_type` ON `service_cache` (`userId`, `type`)");
                }
                // user_account is created after service_cache even though service_cache references
                // it. SQLite does not check the parent table of a foreign key at CREATE time, only
                // when rows are written.
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `user_account` (`userName` TEXT NOT NULL, `authState` TEXT, `activeState` INTEGER NOT NULL, `authToken` TEXT, `savedUser` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_account` (`userName` TEXT NOT NULL, `authState` TEXT, `activeState` INTEGER NOT NULL, `authToken` TEXT, `savedUser` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `cms_featureToggle` (`name` TEXT NOT NULL, `description` TEXT, `value` INTEGER NOT NULL, `abTest` TEXT, PRIMARY KEY(`name`))");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cms_featureToggle` (`name` TEXT NOT NULL, `description` TEXT, `value` INTEGER NOT NULL, `abTest` TEXT, PRIMARY KEY(`name`))");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `cms_content` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cms_content` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
                }
                // Every statement uses IF NOT EXISTS, so a() can run against a database that
                // already has some of these tables without throwing.
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                // INSERT OR REPLACE keeps a single row with id 42, so running this again
                // overwrites the hash instead of failing. The hash literal is the same as the
                // first string passed after the callback; change both together or neither.
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf835ccdbc28efee22b84c0bc5e34bd1')");
                } else {
                    supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf835ccdbc28efee22b84c0bc5e34bd1')");
                }
            }

            // service_cache is dropped before user_account. With foreign keys on, dropping the
            // parent first would run its implicit delete and cascade into service_cache rows.
            @Override
            public void b(i0.w.a.b supportSQLiteDatabase) {
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "DROP TABLE IF EXISTS `service_cache`");
                } else {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `service_cache`");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "DROP TABLE IF EXISTS `user_account`");
                } else {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_account`");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "DROP TABLE IF EXISTS `cms_featureToggle`");
                } else {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cms_featureToggle`");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "DROP TABLE IF EXISTS `cms_content`");
                } else {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cms_content`");
                }
                // This only checks that each entry is non-null. A null entry throws
                // NullPointerException after the tables are already dropped.
                List<RoomDatabase.b> list = NorriRixDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NorriRixDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public void c(i0.w.a.b supportSQLiteDatabase) {
                // A null list is skipped. Otherwise each entry's a() runs in list order with the
                // same database.
                List<RoomDatabase.b> list = NorriRixDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NorriRixDatabase_Impl.this.g.get(i).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void d(i0.w.a.b supportSQLiteDatabase) {
                NorriRixDatabase_Impl.this.a_4 = supportSQLiteDatabase;
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "PRAGMA foreign_keys = ON");
                } else {
                    supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                }
                NorriRixDatabase_Impl.this.k(supportSQLiteDatabase);
                List<RoomDatabase.b> list = NorriRixDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NorriRixDatabase_Impl.this.g.get(i).b(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void f(i0.w.a.b supportSQLiteDatabase) {
                i0.u.q.b.a(supportSQLiteDatabase);
            }

            // Rebuilds the expected shape of each table and compares it with what the database
            // reports. Any edit to a CREATE statement in a() has to be mirrored here, column for
            // column.
            @Override
            public l.b g(i0.w.a.b supportSQLiteDatabase) {
                HashMap<String, i0.u.q.d.a> hashMap = new HashMap<>(5);
                // The boolean matches NOT NULL, and the 1 vs 0 matches the column's place in
                // PRIMARY KEY. For example, key is NOT NULL and the sole primary key column,
                // giving true and 1.
                hashMap.put("key", new i0.u.q.d.a("key", "TEXT", true, 1, null, 1));
                hashMap.put("value", new i0.u.q.d.a("value", "TEXT", true, 0, null, 1));
                // userId is nullable. Rows with a null userId belong to no account and are not
                // removed by the cascade.
                hashMap.put("userId", new i0.u.q.d.a("userId", "TEXT", false, 0, null, 1));
                hashMap.put("type", new i0.u.q.d.a("type", "TEXT", true, 0, null, 1));
                hashMap.put("forceRefresh", new i0.u.q.d.a("forceRefresh", "INTEGER", true, 0, null, 1));
                HashSet<i0.u.q.d.b> hashSet = new HashSet<>(1);
                // The "CASCADE" and "NO ACTION" strings mirror ON DELETE CASCADE and ON UPDATE NO
                // ACTION in the service_cache DDL, with userId mapped to userName.
                hashSet.add(new i0.u.q.d.b("user_account", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userName")));
                HashSet<i0.u.q.d.d_2> hashSet2 = new HashSet<>(3);
                // All three indexes created in a() are listed here with the same column order. A
                // missing or reordered index makes the comparison fail.
                hashSet2.add(new i0.u.q.d.d_2("index_service_cache_userId_key", false, Arrays.asList("userId", "key")));
                hashSet2.add(new i0.u.q.d.d_2("index_service_cache_key", false, Arrays.asList("key")));
                hashSet2.add(new i0.u.q.d.d_2("index_service_cache_userId_type", false, Arrays.asList("userId", "type")));
                i0.u.q.d expected = new i0.u.q.d("service_cache", hashMap, hashSet, hashSet2);
                i0.u.q.d found = i0.u.q.d.a(supportSQLiteDatabase, "service_cache");
                // Checks stop at the first mismatching table, so the message describes only that
                // table even if later ones differ too.
                if (!expected.equals(found)) {
                    return new l.b(false, "service_cache(com.symetia.android.myt.services.repository.ServiceCache).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                HashMap<String, i0.u.q.d.a> hashMap2 = new HashMap<>(5);
                hashMap2.put("userName", new i0.u.q.d.a("userName", "TEXT", true, 1, null, 1));
                hashMap2.put("authState", new i0.u.q.d.a("authState", "TEXT", false, 0, null, 1));
                hashMap2.put("activeState", new i0.u.q.d.a("activeState", "INTEGER", true, 0, null, 1));
                hashMap2.put("authToken", new i0.u.q.d.a("authToken", "TEXT", false, 0, null, 1));
                hashMap2.put("savedUser", new i0.u.q.d.a("savedUser", "INTEGER", true, 0, null, 1));
                // The three tables besides service_cache declare no foreign keys and no indexes,
                // so both sets are empty.
                i0.u.q.d expected2 = new i0.u.q.d("user_account", hashMap2, new HashSet<i0.u.q.d.b>(0), new HashSet<i0.u.q.d.d_2>(0));
                i0.u.q.d found2 = i0.u.q.d.a(supportSQLiteDatabase, "user_account");
                if (!expected2.equals(found2)) {
                    return new l.b(false, "user_account(com.symetia.android.myt.services.model.UserAccount).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                HashMap<String, i0.u.q.d.a> hashMap3 = new HashMap<>(4);
                hashMap3.put("name", new i0.u.q.d.a("name", "TEXT", true, 1, null, 1));
                hashMap3.put("description", new i0.u.q.d.a("description", "TEXT", false, 0, null, 1));
                hashMap3.put("value", new i0.u.q.d.a("value", "INTEGER", true, 0, null, 1));
                hashMap3.put("abTest", new i0.u.q.d.a("abTest", "TEXT", false, 0, null, 1));
                i0.u.q.d expected3 = new i0.u.q.d("cms_featureToggle", hashMap3, new HashSet<i0.u.q.d.b>(0), new HashSet<i0.u.q.d.d_2>(0));
                i0.u.q.d found3 = i0.u.q.d.a(supportSQLiteDatabase, "cms_featureToggle");
                if (!expected3.equals(found3)) {
                    return new l.b(false, "cms_featureToggle(com.symetia.android.myt.services.repository.cms.CmsFeatureToggle).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
                }
                HashMap<String, i0.u.q.d.a> hashMap4 = new HashMap<>(3);
                hashMap4.put("name", new i0.u.q.d.a("name", "TEXT", true, 1, null, 1));
                hashMap4.put("description", new i0.u.q.d.a("description", "TEXT", true, 0, null, 1));
                hashMap4.put("value", new i0.u.q.d.a("value", "TEXT", true, 0, null, 1));
                i0.u.q.d expected4 = new i0.u.q.d("cms_content", hashMap4, new HashSet<i0.u.q.d.b>(0), new HashSet<i0.u.q.d.d_2>(0));
                i0.u.q.d found4 = i0.u.q.d.a(supportSQLiteDatabase, "cms_content");
                if (!expected4.equals(found4)) {
                    return new l.b(false, "cms_content(com.symetia.android.myt.services.repository.cms.CmsContent).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
                }
                // Reached only when all four tables match.
                return new l.b(true, null);
            }

            @Override
            public void e(i0.w.a.b supportSQLiteDatabase) {
            }
        }, "bf835ccdbc28efee22b84c0bc5e34bd1", "bdfbc3ad897dca42dbb57486153b394d");
        // A null context is rejected with IllegalArgumentException. The name in str is passed
        // through as given, including null.
        Context context = configuration.b;
        String str = configuration.c;
        if (context != null) {
            return configuration.a.create(new i0.w.a.c_2.b(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Maps each DAO interface to an empty list, so none of the four declares extra types.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        // The value is not used.
        int converterCount = ServiceCacheDaoImpl.converterCount;
        hashMap.put(ServiceCacheDao.class, Collections.emptyList());
        hashMap.put(UserAccountDao.class, Collections.emptyList());
        hashMap.put(CmsFeatureToggleDao.class, Collections.emptyList());
        hashMap.put(CmsContentsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.dalvevan.mobile.norririx.data.NorriRixDatabase
    public CmsContentsDao cacheDao() {
        CmsContentsDao cmsContentsDao;
        // This uses double-checked locking. The unlocked read serves the common case, and the
        // second check under the lock on this ensures at most one CmsContentDaoImpl per database
        // instance even when threads race.
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new CmsContentDaoImpl(this);
            }
            cmsContentsDao = this.cacheDao;
        }
        return cmsContentsDao;
    }

    @Override // com.dalvevan.mobile.norririx.data.NorriRixDatabase
    public CmsFeatureToggleDao cacheEntryDao() {
        CmsFeatureToggleDao cmsFeatureToggleDao;
        if (this.cacheEntryDao != null) {
            return this.cacheEntryDao;
        }
        synchronized (this) {
            if (this.cacheEntryDao == null) {
                this.cacheEntryDao = new CmsFeatureToggleDaoImpl(this);
            }
            cmsFeatureToggleDao = this.cacheEntryDao;
        }
        return cmsFeatureToggleDao;
    }

    @Override // com.dalvevan.mobile.norririx.data.NorriRixDatabase
    public ServiceCacheDao serviceDao() {
        ServiceCacheDao serviceCacheDao;
        if (this.serviceDao != null) {
            return this.serviceDao;
        }
        synchronized (this) {
            if (this.serviceDao == null) {
                this.serviceDao = new ServiceCacheDaoImpl(this);
            }
            serviceCacheDao = this.serviceDao;
        }
        return serviceCacheDao;
    }

    @Override // com.dalvevan.mobile.norririx.data.NorriRixDatabase
    public UserAccountDao componentDao() {
        UserAccountDao userAccountDao;
        if (this.componentDao != null) {
            return this.componentDao;
        }
        synchronized (this) {
            if (this.componentDao == null) {
                this.componentDao = new UserAccountDaoImpl(this);
            }
            userAccountDao = this.componentDao;
        }
        return userAccountDao;
    }
}
