/*
 * Syncs CMS data from Firebase Remote Config into the local database behind `dataSource`, and
 * keeps feature toggles in an in-memory map. `fetchCms` throttles fetches with a timestamp kept in
 * SharedPreferences, waits for the fetch and activates it, then hands off to `saveFetchedValues`.
 * `saveFetchedValues` parses four JSON keys and writes each group to the database only when its
 * SHA-1 checksum differs from the one stored. `updateChecksums` merges loop-back defaults into the
 * database and stores checksums recomputed from the database, under the same preference keys the
 * fetch path compares against. `gson` and `sharedPreferences` must be assigned before any of these
 * run, or the lateinit access throws.
 */
package app.cms

import android.content.SharedPreferences
import android.util.ArrayMap
import androidx.annotation.WorkerThread
import app.cache.BaseDataSource
import app.cache.ServiceCache
import app.util.Either
import app.util.GsonHolder
import app.util.StringUtils
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.symetia.android.myt.services.model.ServiceMessage
import com.symetia.android.myt.services.model.WhatsNew
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.cms.CmsContent
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CmsRepository2(val dataSource: CmsRepository):BaseDataSource(){

    /**
     * Holds the flag value and the `abTest` string copied from one `CmsFeatureToggle` row.
     */
    class FeatureToggleValue(val value: Boolean, val abTest: String?)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Interval in seconds; it is also passed to `remoteConfig.fetch` and multiplied by 1000 for
     * the throttle check.
     */
    private var minimumFetchInterval: Long = 0L
    lateinit var gson: Gson
    lateinit var sharedPreferences: SharedPreferences
    /**
     * In-memory toggle lookup keyed by feature name. It is filled lazily from the database by
     * `fetchCms` and replaced whenever fetched toggles are saved.
     */
    var toggles: MutableMap<String, FeatureToggleValue> = ArrayMap()

    /**
     * Blocks on `Tasks.await` for up to 20 seconds, so it must not run on the main thread. Every
     * outcome reaches `callback` with a Success value; a throttled or failed fetch reports false.
     */
    @WorkerThread
    suspend fun fetchCms(
        callback: suspend (response: Either<Failure, Boolean>) -> Unit
    ) {
        val remoteConfig: FirebaseRemoteConfig
        remoteConfig = FirebaseRemoteConfig.getInstance()
        var builder = FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false)
        remoteConfig.setConfigSettings(builder.build())
        // Developer mode was just set to false above, so this normally yields 600 seconds.
        minimumFetchInterval = if(remoteConfig.info.configSettings.isDeveloperModeEnabled) 0 else 600L
        // Loads toggles from the database only on first use, when the map is still empty; a
        // non-empty map is kept as is.
        toggles = if(toggles.isNullOrEmpty()) buildToggleMap(dataSource.getCmsFeatureToggles()) else toggles
        // Despite its name, this holds milliseconds from `currentTimeMillis`, matching the stored
        // fetch time.
        val currentTimeSeconds = System.currentTimeMillis()
        val lastFetchTime = sharedPreferences.getLong("LAST_CMS_DATA_FETCH_TIME_KEY", 0L)
        var lastFetchIntervalMillis = currentTimeSeconds - lastFetchTime
        // Example: with a 600 s interval, a last fetch 300 000 ms ago is below 600 000, so the
        // fetch is skipped. When nothing was ever stored, the default 0 makes the gap the full
        // current time, so the fetch proceeds.
        if (lastFetchIntervalMillis < minimumFetchInterval * 1000){
            callback(Either.Success(false))
            return
        }

        try{
            val task = remoteConfig.fetch(minimumFetchInterval)
            Tasks.await(task, 20000L, TimeUnit.MILLISECONDS)
            // The timestamp is written only after the await succeeds, so a failed or timed-out
            // fetch does not start a new throttle window.
            sharedPreferences.edit().putLong("LAST_CMS_DATA_FETCH_TIME_KEY", System.currentTimeMillis()).apply()
            // Activation must come before `saveFetchedValues`, which reads values through
            // `getString` on the activated config.
            remoteConfig.activateFetched()
            saveFetchedValues(callback,remoteConfig)
        }
        catch (e: ExecutionException) { callback(Either.Success(false))}
        catch (e: InterruptedException) {callback(Either.Success(false))}
        catch (e: TimeoutException) {callback(Either.Success(false))}

    }


    /**
     * Each group is compared as the SHA-1 of its list's `joinToString` output, so equality depends
     * on each element's `toString`. A missing stored checksum (null or empty) always counts as
     * changed.
     */
    private suspend fun saveFetchedValues(callback: suspend (response: Either<Failure, Boolean>) -> Unit,
                                    remoteConfig: FirebaseRemoteConfig) {
        var hasUpdated = false
        try {
            // If a key holds no JSON or bad JSON, parsing throws or yields null, and `toList` then
            // throws. Either way the catch below reports false and nothing further is written.
            val cmsToggleList = gson.fromJson(remoteConfig.getString("featureToggle"), Array<CmsFeatureToggle>::class.java).toList()
            val latestCmsToggleShaChecksum = StringUtils.sha1(cmsToggleList.joinToString())

            val dynamicMarkUpTextList = gson.fromJson(remoteConfig.getString("dynamicMarkUpText"), Array<CmsContent>::class.java).toList()
            val dynamicTextList = gson.fromJson(remoteConfig.getString("dynamicText"), Array<CmsContent>::class.java).toList()
            val dynamicUrlList = gson.fromJson(remoteConfig.getString("dynamicUrl"), Array<CmsContent>::class.java).toList()
            val serviceMessageList = gson.fromJson(remoteConfig.getString("serviceMessages"), Array<ServiceMessage>::class.java).toList()
            val latestServiceMessagesShaChecksum = StringUtils.sha1(serviceMessageList.joinToString())

            //utilised for the Dynamic List of type CmsContent
            val mutableDynamicContentList = mutableListOf<CmsContent>()
            // The three content lists are merged in a fixed order, so the combined checksum stays
            // stable between fetches when the content is unchanged.
            mutableDynamicContentList.addAll(dynamicMarkUpTextList)
            mutableDynamicContentList.addAll(dynamicTextList)
            mutableDynamicContentList.addAll(dynamicUrlList)
            val latestContentsShaChecksum = StringUtils.sha1(mutableDynamicContentList.joinToString())

            val currentCmsToggleShaChecksum = sharedPreferences.getString("CMS_FEATURE_TOGGLE_CHECKSUM", null)
            val currentContentsShaChecksum = sharedPreferences.getString("CMS_CONTENTS_CHECKSUM", null)
            val currentServiceMessageShaChecksum = sharedPreferences.getString("serviceMessages", null)
            val overrideToggles = sharedPreferences.getBoolean("OVERRIDE_CMS_FEATURE_TOGGLES", false)
            // When the override preference is true, fetched toggles are never written, which keeps
            // locally overridden toggles in place.
            if (!overrideToggles) {
                if (currentCmsToggleShaChecksum.isNullOrEmpty() || currentCmsToggleShaChecksum != latestCmsToggleShaChecksum) {
                    dataSource.cmsFeatureToggleDao.insertAll(cmsToggleList)
                    val newCmsFeatureToggles = dataSource.getCmsFeatureToggles()
                    // Reloads from the database after the insert, rather than from the fetched
                    // list, so the map reflects what the DAO actually stored.
                    toggles = buildToggleMap(newCmsFeatureToggles)
                    // Stores the checksum of the fetched list, the value the next fetch compares
                    // against.
                    val newCmsFeatureTogglesSHAChecksum = latestCmsToggleShaChecksum
                    sharedPreferences.edit().putString("CMS_FEATURE_TOGGLE_CHECKSUM", newCmsFeatureTogglesSHAChecksum)
                        .apply()
                    hasUpdated = true
                }
            }

            // Updates the preference before the insert; the two steps run in that order.
            if (currentContentsShaChecksum.isNullOrEmpty() || currentContentsShaChecksum != latestContentsShaChecksum) {
                sharedPreferences.edit().putString("CMS_CONTENTS_CHECKSUM", latestContentsShaChecksum).apply()
                dataSource.cmsContentsDao.insertAll(mutableDynamicContentList)
                hasUpdated = true
            }

            // The service message checksum is stored under the preference key "serviceMessages",
            // not under a *_CHECKSUM key.
            if (currentServiceMessageShaChecksum.isNullOrEmpty() || currentServiceMessageShaChecksum != latestServiceMessagesShaChecksum) {
                sharedPreferences.edit().putString("serviceMessages", latestServiceMessagesShaChecksum).apply()
                val json = gson.toJson(serviceMessageList)
                // Service messages are cached as one JSON array under "serviceMessageKey", with
                // the array class's simple name as the type label.
                dataSource.serviceCacheDao.put(
                    ServiceCache(
                    "serviceMessageKey",
                    json,
                    null,
                    Array<ServiceMessage>::class.java.simpleName
                )
                )
                hasUpdated = true
            }
            // `hasUpdated` is true when at least one of the three groups was written.
            callback(Either.Success(hasUpdated, false, true))
        }catch (e:Exception){
            callback(Either.Success(false))
            e.toString()
        }
    }




    @Synchronized
    fun updateChecksums() {
        // This method adds the Application specific Loop Back data missing from the CMS DB,
        // then stores the sha1 checksums of the CMS DB Data
        val cmsFeatureTogglesDbToUpdate = dataSource.getCmsFeatureToggles()
        val cmsContentsDbToUpdate = dataSource.cmsContentsDao.getCmsContents()
        val serviceMessagesDbToUpdate = dataSource.getServiceMessages()

        val cmsFeatureTogglesToUpdate = mutableListOf<CmsFeatureToggle>()
        cmsFeatureTogglesToUpdate.addAll(LoopBackCmsData.loadCmsFeatureToggles())

        val cmsContentsToUpdate = mutableListOf<CmsContent>()
        cmsContentsToUpdate.addAll(LoopBackCmsData.loadCmsContents())

        val serviceMessagesToUpdate = mutableListOf<ServiceMessage>()
        // Loop-back service messages come as cached JSON and must be parsed into a list before
        // they can be compared with database rows.
        val serviceCacheData = GsonHolder.gson.fromJson(
            LoopBackCmsData.loadServiceMessageCache().value,
            Array<ServiceMessage>::class.java
        ).toList()
        serviceMessagesToUpdate.addAll(serviceCacheData)

        //Do not add any duplicate rows,from db during app init,to DB.
        val whatsNewTabItems = mutableListOf<WhatsNew>()
        whatsNewTabItems.addAll(LoopBackCmsData.loadWhatsNew())
        // removeAll drops loop-back rows equal to rows already in the DB, so only missing ones are
        // added; cached service messages are kept ahead of them, and WhatsNew items are passed on
        // unfiltered.
        cmsFeatureTogglesToUpdate.removeAll(cmsFeatureTogglesDbToUpdate)
        cmsContentsToUpdate.removeAll(cmsContentsDbToUpdate)
        serviceMessagesToUpdate.removeAll(serviceMessagesDbToUpdate)
        // Prepending the database rows means `saveCmsData` receives the existing messages first,
        // followed by only the loop-back messages that were missing.
        serviceMessagesToUpdate.addAll(0, serviceMessagesDbToUpdate)

        dataSource.saveCmsData(
            cmsFeatureTogglesToUpdate,
            cmsContentsToUpdate,
            serviceMessagesToUpdate,
            whatsNewTabItems
        )

        // Checksums are recomputed from the database after saving, in the same
        // `joinToString`/SHA-1 form that `saveFetchedValues` compares against, so the next fetch
        // writes a group only if it differs from what is stored.
        val newCMSFeatureTogglesChecksum = StringUtils.sha1(dataSource.getCmsFeatureToggles().joinToString())
        sharedPreferences.edit().putString("CMS_FEATURE_TOGGLE_CHECKSUM",
            newCMSFeatureTogglesChecksum).apply()

        val newCMSContentsChecksum = StringUtils.sha1(dataSource.cmsContentsDao.getCmsContents().joinToString())
        sharedPreferences.edit().putString("CMS_CONTENTS_CHECKSUM", newCMSContentsChecksum).apply()

        val newServiceMessagesChecksum = StringUtils.sha1(dataSource.getServiceMessages().joinToString())
        sharedPreferences.edit().putString("serviceMessages", newServiceMessagesChecksum).apply()


    }

    /**
     * If two toggles share a name, the later one in the list overwrites the earlier one.
     */
    fun buildToggleMap(features: List<CmsFeatureToggle>): MutableMap<String, FeatureToggleValue> {
        val toggleMap: MutableMap<String, FeatureToggleValue> = HashMap(features.size)

        for (feature in features) {
            toggleMap[feature.name] = FeatureToggleValue(feature.value, feature.abTest)
        }

        return toggleMap
    }


}
