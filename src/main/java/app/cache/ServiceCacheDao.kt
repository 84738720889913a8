/*
 * Declares Room queries that write, read, delete and flag service_cache rows by key, user id or
 * type.
 */
package app.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ServiceCacheDao {

    /**
     * REPLACE overwrites any existing row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(cache: ServiceCache)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg caches: ServiceCache)

    /**
     * Removes the MSISDN entries: every row whose key contains "msisdn".
     */
    @Query("DELETE FROM service_cache WHERE key LIKE '%msisdn%'")
    fun clearAll()

    /**
     * Removes every row.
     */
    @Query("DELETE FROM service_cache")
    fun delete()

    /**
     * key is used as a LIKE pattern, so % and _ act as wildcards and one call may delete many
     * rows.
     */
    @Query("DELETE FROM service_cache WHERE key LIKE :key")
    fun deleteByKey(key: String)

    @Query("DELETE FROM service_cache where userId = :key")
    fun deleteByUserId(key: String)

    /**
     * Matches exactly, unlike deleteByKey, and returns null when no row has the key.
     */
    @Query("SELECT * FROM service_cache where key = :key")
    fun getByKey(key: String): ServiceCache?

    @Query("UPDATE service_cache SET forceRefresh = :forceRefresh where userId = :userId and type = :type")
    fun update(userId: String, type: String, forceRefresh: Boolean): Int
}
