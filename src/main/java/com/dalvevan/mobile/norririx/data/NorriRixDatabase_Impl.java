/*
 * Builds and checks the SQLite schema behind NorriRixDatabase and hands out its four data-access
 * objects. createOpenHelper() wires a RoomOpenHelper delegate whose createAllTables(), onOpen()
 * and onValidateSchema() create, open and check the service_cache, user_account, cms_featureToggle
 * and cms_content tables. service_cache rows are tied to user_account by a foreign key. SQL goes
 * through SQLiteInstrumentation when the handle is a framework SQLiteDatabase and through the
 * plain handle otherwise. onOpen() stores the open handle in mDatabase and starts the invalidation
 * tracker before registered callbacks run, and each DAO accessor creates its DAO once, lazily,
 * under a lock on this object.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
     * Each of these four volatile fields caches one DAO, created on first use by its accessor
     * below. volatile lets an accessor's unlocked first read see an instance that another thread
     * wrote under the lock. The field names differ from the types they hold: for example,
     * cacheEntryDao holds a CmsFeatureToggleDao.
     */
    public volatile CmsFeatureToggleDao cacheEntryDao;
    public volatile CmsContentsDao cacheDao;
    public volatile ServiceCacheDao serviceDao;
    public volatile UserAccountDao componentDao;

    /**
     * Gives the base class a tracker over the four table names, so observers of those tables can
     * be told when writes change them.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Names all four tables created in createAllTables(); a table added there should be listed here as well.
        // Both maps are empty.
        return new InvalidationTracker(this, hashMap, hashMap2, "service_cache", "user_account", "cms_featureToggle", "cms_content");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries schema version 1. The two strings after the delegate are identity
        // hashes that RoomOpenHelper compares with the value stored in room_master_table on open,
        // so the first must stay equal to the hash inserted at the end of createAllTables().
        SupportSQLiteOpenHelper.Callback openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every statement is written twice. When the handle is a framework SQLiteDatabase
                // it is sent through SQLiteInstrumentation.execSQL, and otherwise straight to
                // execSQL on the support handle. Both branches carry identical SQL text, so an
                // edit to one must be copied to the other.
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // userId may be NULL, and such a row refers to no account. With foreign keys
                    // on (onOpen turns them on), deleting the user_account row whose userName is
                    // "a" also deletes every service_cache row whose userId is "a". A non-null
                    // userId that names no account is rejected on insert.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `service_cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `forceRefresh` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`userId`) REFERENCES `user_account`(`userName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `service_cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `forceRefresh` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`userId`) REFERENCES `user_account`(`userName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // These three indexes cover lookups by account plus key, by key alone, and by
                    // account plus type.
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
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // user_account is keyed by userName, the column that service_cache.userId
                    // refers to. activeState and savedUser are NOT NULL integers, while authState
                    // and authToken may be NULL.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `user_account` (`userName` TEXT NOT NULL, `authState` TEXT, `activeState` INTEGER NOT NULL, `authToken` TEXT, `savedUser` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_account` (`userName` TEXT NOT NULL, `authState` TEXT, `activeState` INTEGER NOT NULL, `authToken` TEXT, `savedUser` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // cms_featureToggle stores value as INTEGER, while cms_content below stores
                    // value as TEXT. The two tables share column names but not types.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `cms_featureToggle` (`name` TEXT NOT NULL, `description` TEXT, `value` INTEGER NOT NULL, `abTest` TEXT, PRIMARY KEY(`name`))");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cms_featureToggle` (`name` TEXT NOT NULL, `description` TEXT, `value` INTEGER NOT NULL, `abTest` TEXT, PRIMARY KEY(`name`))");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `cms_content` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cms_content` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
                }
                // Every statement uses IF NOT EXISTS, so createAllTables() can run against a database that
                // already has some of these tables without throwing.
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    // room_master_table holds a single row with id 42. INSERT OR REPLACE
                    // overwrites that row instead of adding another, so a rerun still leaves
                    // exactly one identity hash.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf835ccdbc28efee22b84c0bc5e34bd1')");
                } else {
                    supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf835ccdbc28efee22b84c0bc5e34bd1')");
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // service_cache refers to user_account, so it is dropped before it.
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
                List<RoomDatabase.Callback> list = NorriRixDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(NorriRixDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // A null list is skipped. Otherwise each entry's onCreate() runs in list order with the
                // same database.
                List<RoomDatabase.Callback> list = NorriRixDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NorriRixDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                NorriRixDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                if ((Object) supportSQLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "PRAGMA foreign_keys = ON");
                } else {
                    supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                }
                NorriRixDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<RoomDatabase.Callback> list = NorriRixDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        NorriRixDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Before a migration, the library helper drops triggers that keep full-text-search
                // tables in sync. None of the tables created above is full-text, and
                // onPostMigrate() below does nothing.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Rebuilds the expected shape of each table and compares it with what the database
            // reports. Any edit to a CREATE statement in createAllTables() has to be mirrored here, column for
            // column.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(5);
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key (1 for the single key column, 0 for the rest), default value and origin
                // marker. For example, key is TEXT, NOT NULL and first in the key, matching `key`
                // TEXT NOT NULL with PRIMARY KEY(`key`).
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                // userId is the only nullable column of service_cache, matching the CREATE
                // statement that leaves out NOT NULL for it.
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("forceRefresh", new TableInfo.Column("forceRefresh", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(1);
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns. CASCADE and NO ACTION must
                // match the FOREIGN KEY clause in the CREATE statement.
                hashSet.add(new TableInfo.ForeignKey("user_account", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userName")));
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(3);
                // All three indexes created in createAllTables() are listed here with the same column order. A
                // missing or reordered index makes the comparison fail.
                hashSet2.add(new TableInfo.Index("index_service_cache_userId_key", false, Arrays.asList("userId", "key")));
                hashSet2.add(new TableInfo.Index("index_service_cache_key", false, Arrays.asList("key")));
                hashSet2.add(new TableInfo.Index("index_service_cache_userId_type", false, Arrays.asList("userId", "type")));
                TableInfo expected = new TableInfo("service_cache", hashMap, hashSet, hashSet2);
                // TableInfo.read() reads the table's actual columns, foreign keys and indexes from
                // the database, and equals() compares them with the expected shape built above.
                TableInfo found = TableInfo.read(supportSQLiteDatabase, "service_cache");
                // On the first mismatch the method returns at once with a message holding both
                // shapes, so tables later in this method are not checked.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "service_cache(com.symetia.android.myt.services.repository.ServiceCache).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(5);
                hashMap2.put("userName", new TableInfo.Column("userName", "TEXT", true, 1, null, 1));
                hashMap2.put("authState", new TableInfo.Column("authState", "TEXT", false, 0, null, 1));
                hashMap2.put("activeState", new TableInfo.Column("activeState", "INTEGER", true, 0, null, 1));
                hashMap2.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0, null, 1));
                hashMap2.put("savedUser", new TableInfo.Column("savedUser", "INTEGER", true, 0, null, 1));
                // user_account is expected to have no foreign keys and no indexes, so an index
                // added to it only in the database would make this comparison fail.
                TableInfo expected2 = new TableInfo("user_account", hashMap2, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo found2 = TableInfo.read(supportSQLiteDatabase, "user_account");
                if (!expected2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_account(com.symetia.android.myt.services.model.UserAccount).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(4);
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                // description is nullable here but NOT NULL in cms_content below, so the two
                // column maps cannot be shared.
                hashMap3.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap3.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                hashMap3.put("abTest", new TableInfo.Column("abTest", "TEXT", false, 0, null, 1));
                TableInfo expected3 = new TableInfo("cms_featureToggle", hashMap3, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo found3 = TableInfo.read(supportSQLiteDatabase, "cms_featureToggle");
                if (!expected3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "cms_featureToggle(com.symetia.android.myt.services.repository.cms.CmsFeatureToggle).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
                }
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(3);
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                hashMap4.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                hashMap4.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                TableInfo expected4 = new TableInfo("cms_content", hashMap4, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo found4 = TableInfo.read(supportSQLiteDatabase, "cms_content");
                if (!expected4.equals(found4)) {
                    return new RoomOpenHelper.ValidationResult(false, "cms_content(com.symetia.android.myt.services.repository.cms.CmsContent).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
                }
                // Reached only when all four tables match their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "bf835ccdbc28efee22b84c0bc5e34bd1", "bdfbc3ad897dca42dbb57486153b394d");
        // The helper is built through the configured factory from the configuration's context, the
        // database name and the callback above. A null context throws IllegalArgumentException
        // before any database is opened.
        Context context = configuration.context;
        String str = configuration.name;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Empties the four tables in one transaction; foreign keys are checked only at its end.
     */
    @Override
    public void clearAllTables() {
        // Room's check, which throws when called on the main thread unless main-thread queries
        // were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring the checks lets the deletes run in any order inside the transaction. Here
            // the service_cache rows are deleted before the user_account rows they refer to
            // anyway.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            db.execSQL("DELETE FROM `service_cache`");
            db.execSQL("DELETE FROM `user_account`");
            db.execSQL("DELETE FROM `cms_featureToggle`");
            db.execSQL("DELETE FROM `cms_content`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction() runs even if a delete throws. If setTransactionSuccessful() was not
            // reached, the transaction rolls back and no table is emptied.
            super.endTransaction();
            // The FULL checkpoint copies write-ahead-log content into the main database file, and
            // the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. It is skipped when an outer transaction
            // is still open on this connection, for example when clearAllTables() was called from
            // within another transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters it needs. All four lists are empty, so no
        // converter has to be supplied for any of them.
        HashMap hashMap = new HashMap();
        // The value is not used.
        int converterCount = ServiceCacheDaoImpl.VERSION;
        hashMap.put(ServiceCacheDao.class, Collections.emptyList());
        hashMap.put(UserAccountDao.class, Collections.emptyList());
        hashMap.put(CmsFeatureToggleDao.class, Collections.emptyList());
        hashMap.put(CmsContentsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.dalvevan.mobile.norririx.data.NorriRixDatabase
    public CmsContentsDao cacheDao() {
        CmsContentsDao cmsContentsDao;
        // Double-checked locking: the unlocked read returns an existing DAO quickly. Inside the
        // lock the null test is repeated, so two threads that both pass the first check still
        // create only one CmsContentDaoImpl.
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        // All four accessors lock on this database object, so they also wait on each other and on
        // any other code that synchronizes on it.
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
        // Same pattern as cacheDao(): one CmsFeatureToggleDaoImpl per database instance, created
        // on the first call.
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
        // Same pattern: one ServiceCacheDaoImpl per database instance, created on the first call
        // and then returned without locking.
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
        // Same pattern: one UserAccountDaoImpl per database instance, created on the first call
        // and then returned without locking.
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
