/*
 * Room access to the cms_featureToggle table: it reads all toggles, inserts lists that replace
 * rows on key conflict, and sets one toggle's value by name.
 */
package app.cms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle

/**
 * Data access object for CmsFeatureToggle table
 */
@Dao
interface CmsFeatureToggleDao {

    @Query("SELECT * FROM cms_featureToggle")
    fun getCmsFeatureToggles(): List<CmsFeatureToggle>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCmsFeatureToggles(featureToggles: List<CmsFeatureToggle?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(featureToggles: List<CmsFeatureToggle>)

    /**
     * Only rows whose name matches exactly are changed. An unknown name updates nothing and raises
     * no error.
     */
    @Query("UPDATE cms_featureToggle SET value = :isEnabled WHERE name = :name")
    fun setFeatureToggle(name: String, isEnabled: Boolean)
}
