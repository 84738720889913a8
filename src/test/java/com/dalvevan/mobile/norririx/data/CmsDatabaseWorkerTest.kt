/*
 * Checks, under Robolectric, how CmsDatabaseWorker keeps the CMS tables and their preferences. A
 * new database is seeded from LoopBackCmsData, a package-replaced broadcast stores checksums, and
 * a REFRESH run fetches remote config from a stub server process and clears RC_CONFIG_STALE. Each
 * test gets a fresh app from freshApp, so the database and WorkManager open anew. The repository
 * comes from the component's private provider, and every read goes through offMain because Room
 * refuses the main thread. awaitWork steps the main looper until the tagged requests finish.
 */
package com.dalvevan.mobile.norririx.data

import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.cms.CmsRepository
import app.cms.LoopBackCmsData
import app.util.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CmsDatabaseWorkerTest {
    /**
     * JUnit builds a new instance for each test method, so every test resets the process-wide
     * singletons before it touches the component.
     */
    private val app = freshApp()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Read by reflection from the component's private provider field. The name must match that
     * field, or getDeclaredField throws NoSuchFieldException.
     */
    private val cms: CmsRepository = app.component.provided("cmsRepositoryProvider")

    @Test
    fun newDatabaseIsSeededAndAnUpgradeStoresTheChecksums() {
        // Creating the database enqueues INIT, which fills it with the app's bundled CMS data.
        offMain { cms.getCmsFeatureToggles() }
        // The tag is the worker's class name, so at this point only the INIT request matches it.
        // single() fails if a second request was queued.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(app, CmsDatabaseWorker::class.java.name).single().state)
        // Sets are compared, so the order of rows and any duplicates do not matter.
        assertEquals(LoopBackCmsData.loadCmsFeatureToggles().toSet(), offMain { cms.getCmsFeatureToggles() }.toSet())
        assertEquals(LoopBackCmsData.loadCmsContents().map { it.name }.toSet(), offMain { cms.cmsContentsDao.getCmsContents() }.map { it.name }.toSet())

        // The app's upgrade broadcast enqueues UPDATE, which stores the checksums of what is in the database.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        // count is 2 because the finished INIT request still carries the tag. The wait ends only
        // when both requests are finished.
        val work = awaitWork(app, CmsDatabaseWorker::class.java.name, count = 2)
        assertTrue(work.all { it.state == WorkInfo.State.SUCCEEDED })
        // The stored value is the SHA-1 of the toggles joined with joinToString's default
        // separator, so it depends on the order in which the repository returns them.
        assertEquals(StringUtils.sha1(offMain { cms.getCmsFeatureToggles() }.joinToString()), preferences.getString("CMS_FEATURE_TOGGLE_CHECKSUM", null))
    }

    @Test
    fun refreshFetchesTheRemoteConfigAndClearsTheStaleMark() {
        // Spawns the stub as a child process on a free port. serve then writes the MOCK
        // environment URL and the remote-config system property.
        val stub = StubServerProcess()
        stub.serve(app)
        // Set to true first, so reading false later proves the refresh cleared it. The read's
        // default of true makes a missing key fail as well.
        preferences.edit().putBoolean("RC_CONFIG_STALE", true).commit()

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(CmsDatabaseWorker::class.java)
            .setInputData(workDataOf("mode" to "REFRESH")).addTag("refresh").build())

        // A separate tag keeps this wait apart from the INIT request that database creation
        // queues.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(app, "refresh").single().state)
        // The stub logs one line per answered request, so this shows the config came from the stub
        // over HTTP.
        assertTrue(stub.log.any { it.startsWith("GET /cms/config -> 200") })
        assertFalse(preferences.getBoolean("RC_CONFIG_STALE", true))

        // A seed that runs after the fetch (INIT, queued when the database was made) leaves the fetched values.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(CmsDatabaseWorker::class.java).addTag("seed").build())
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(app, "seed").single().state)
        // The value fetched from the stub for this name is still there after the seed.
        assertEquals("https://shop.example/recharge",
            offMain { cms.cmsContentsDao.getCmsContentsByNames(arrayOf("recharge_for_someone_else_url")) }.single().value)
        // Also clears the remote-config property if it still points at this stub, so later tests
        // don't inherit it.
        stub.stop()
    }
}
