/*
 * Room queries that read the cms_content table whole, by name prefix or by a set of names, and
 * insert rows that replace any existing row with the same primary key.
 */
package app.cms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.symetia.android.myt.services.repository.cms.CmsContent

/**
 * Data access object for CmsContent table
 */
@Dao
interface CmsContentsDao {
    @Query("SELECT * FROM cms_content")
    fun getCmsContents(): List<CmsContent>

    /**
     * The contents whose name starts with group.
     */
    @Query("SELECT * FROM cms_content WHERE name LIKE :group||'%'")
    fun getCmsContentsByGroup(group: String): List<CmsContent>

    @Query("SELECT * FROM cms_content WHERE name IN (:names)")
    fun getCmsContentsByNames(names: Array<String>): List<CmsContent>

    /**
     * Returns one row id per item in the list, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCmsContents(cmsContents: List<CmsContent?>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cmsContents: List<CmsContent>)
}
