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
    @Query("select * from CmsContent")
    fun getCmsContents(): List<CmsContent>

    /**
     * group is backtick-quoted because GROUP is an SQL keyword.
     */
    @Query("select * from CmsContent where `group` = :group")
    fun getCmsContentsByGroup(group: String): List<CmsContent>

    @Query("select * from CmsContent where name = :names")
    fun getCmsContentsByNames(names: Array<String>): List<CmsContent>

    /**
     * Rows whose primary key already exists are overwritten. Returns one row id per inserted item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCmsContents(cmsContents: List<CmsContent?>): List<Long>
}
