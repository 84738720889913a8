package app.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ServiceCacheDao {

    /**
     * Writing an existing key replaces the whole row, including forceRefresh.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(cache: ServiceCache)

    @Query("DELETE FROM ServiceCache")
    fun clearAll()

    /**
     * Runs the same statement as clearAll.
     */
    @Query("DELETE FROM ServiceCache")
    fun delete()

    @Query("DELETE FROM ServiceCache WHERE `key` = :key")
    fun deleteByKey(key: String)

    /**
     * Rows whose userId is null never match, so they survive this delete.
     */
    @Query("DELETE FROM ServiceCache WHERE `userId` = :userId")
    fun deleteByUserId(userId: String)

    @Query("SELECT * FROM ServiceCache WHERE `key` = :key")
    fun getByKey(key: String): ServiceCache?

    @Query("UPDATE ServiceCache SET forceRefresh = :forceRefresh WHERE `key` = :key AND `userId` = :userId")
    fun update(key: String, userId: String, forceRefresh: Boolean): Int
}
