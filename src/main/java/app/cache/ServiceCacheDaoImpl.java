/*
 * Implements ServiceCacheDao over Room's RoomDatabase for the service_cache table, whose rows hold
 * a key, value, userId, type and a forceRefresh flag. The constructor creates one insertion
 * adapter and five reusable SQL statements bound to the database. The write methods acquire a
 * statement, bind parameters, run it inside a transaction and release it. getByKey builds a
 * one-off query and maps the first row into a ServiceCache. Every method first asks Room to assert
 * it is not inside a suspending transaction.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Instances must be given the RoomDatabase that owns service_cache; all statements are compiled
 * against it.
 */
public final class ServiceCacheDaoImpl implements ServiceCacheDao {
    public static final int VERSION;
    /**
     * Binds a ServiceCache into the five-column INSERT OR REPLACE statement; put and insertAll
     * share it.
     */
    public final EntityInsertionAdapter<ServiceCache> __insertionAdapterOfServiceCache;
    public final RoomDatabase __db;
    /**
     * Each SharedSQLiteStatement is reused across calls: acquire() hands out the compiled
     * statement and release() must be called afterwards so the next caller can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateForceRefresh;
    public final SharedSQLiteStatement __preparedStmtOfDeleteMsisdn;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;
    public final SharedSQLiteStatement __preparedStmtOfDeleteKeyLike;

    static {
        VERSION = 0;
    }

    public ServiceCacheDaoImpl(RoomDatabase db) {
        super();
        this.__db = db;
        this.__insertionAdapterOfServiceCache = new EntityInsertionAdapter<ServiceCache>(db) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, ServiceCache entity) {
                // Null strings are bound as SQL NULL instead of calling bindString, so a
                // ServiceCache with missing fields can still be written.
                if(entity.getKey() == null) {
                    stmt.bindNull(1);
                }
                else {
                    stmt.bindString(1, entity.getKey());
                }

                if(entity.getValue() == null) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, entity.getValue());
                }

                if(entity.getUserId() == null) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, entity.getUserId());
                }

                if(entity.getType() == null) {
                    stmt.bindNull(4);
                }
                else {
                    stmt.bindString(4, entity.getType());
                }

                // SQLite has no boolean type, so forceRefresh is stored as 1 for true and 0 for
                // false. getByKey reads any nonzero value back as true.
                stmt.bindLong(5, ((long) (entity.getForceRefresh() ? 1 : 0)));
            }

            @Override
            public final String createQuery() {
                // OR REPLACE means inserting a row that conflicts on a unique or primary key
                // column deletes the old row and writes the new one instead of failing.
                return "INSERT OR REPLACE INTO `service_cache` (`key`,`value`,`userId`,`type`,`forceRefresh`) VALUES "
                        + "(?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM service_cache";
            }
        };
        this.__preparedStmtOfUpdateForceRefresh = new SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                return "UPDATE service_cache SET forceRefresh = ? where userId = ? and type = ?";
            }
        };
        // Removes rows whose key contains msisdn anywhere. With SQLite's default LIKE this match
        // ignores ASCII case, so a key such as userMSISDN_1 is deleted too.
        this.__preparedStmtOfDeleteMsisdn = new SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM service_cache WHERE key LIKE \'%msisdn%\'";
            }
        };
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM service_cache where userId = ?";
            }
        };
        // The LIKE pattern is supplied by the caller, so it needs its own wildcards. For example,
        // a pattern of %plan% deletes keys like plan_u1 and myplan. A pattern of plan deletes only
        // a key matching plan exactly, ignoring ASCII case.
        this.__preparedStmtOfDeleteKeyLike = new SharedSQLiteStatement(db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM service_cache WHERE key LIKE ?";
            }
        };
    }

    @Override
    public final void deleteByKey(String keyPattern) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteKeyLike.acquire();
        // Binding NULL makes the condition key LIKE NULL, which SQL evaluates to NULL for every
        // row, so a null pattern deletes nothing.
        if(keyPattern == null) {
            stmt.bindNull(1);
        }
        else {
            stmt.bindString(1, keyPattern);
        }

        // If setTransactionSuccessful is not reached, endTransaction rolls the delete back.
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        catch(Throwable error) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteKeyLike.release(stmt);
            throw error;
        }

        this.__db.endTransaction();
        this.__preparedStmtOfDeleteKeyLike.release(stmt);
    }

    @Override
    public final void deleteByUserId(String userId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteByUserId.acquire();
        stmt.bindString(1, userId);
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        catch(Throwable error) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByUserId.release(stmt);
            throw error;
        }

        this.__db.endTransaction();
        this.__preparedStmtOfDeleteByUserId.release(stmt);
    }

    @Override
    public final void put(ServiceCache entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfServiceCache.insert(entity);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ServiceCache... caches) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfServiceCache.insert(caches);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void clearAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteMsisdn.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        catch(Throwable error) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteMsisdn.release(stmt);
            throw error;
        }

        this.__db.endTransaction();
        this.__preparedStmtOfDeleteMsisdn.release(stmt);
    }

    @Override
    public final void delete() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        }
        catch(Throwable error) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
            throw error;
        }

        this.__db.endTransaction();
        this.__preparedStmtOfDeleteAll.release(stmt);
    }

    @Override
    public final ServiceCache getByKey(String key) {
        // The second argument reserves one bind slot for the single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM service_cache where key = ?", 1);
        query.bindString(1, key);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are looked up by name once before reading, and a missing column
            // throws rather than returning a wrong value.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int forceRefreshIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forceRefresh");
            ServiceCache result = null;
            // moveToFirst is false on an empty cursor, which leaves result null.
            if(cursor.moveToFirst()) {
                String keyValue = cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // Any nonzero stored value maps to true. For example, a stored 1 gives true and a
                // stored 0 gives false.
                boolean forceRefresh = cursor.getInt(forceRefreshIndex) != 0;
                result = new ServiceCache(keyValue, value, userId, type, forceRefresh);
            }

            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final int update(String userId, String type, boolean forceRefresh) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateForceRefresh.acquire();
        stmt.bindLong(1, ((long) (forceRefresh ? 1 : 0)));
        stmt.bindString(2, userId);
        stmt.bindString(3, type);
        this.__db.beginTransaction();
        try {
            // The row count is captured before committing, and the finally block still ends the
            // transaction and releases the statement after the return value is computed.
            int updatedRows = stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return updatedRows;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateForceRefresh.release(stmt);
        }
    }
}
