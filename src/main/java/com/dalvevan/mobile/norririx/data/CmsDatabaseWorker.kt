/*
 * A background job that runs on the IO dispatcher and picks one CMS task from the "mode" input.
 * INIT seeds the encrypted database with bundled defaults, UPDATE updates repository checksums,
 * and REFRESH fetches CMS data. Any exception is recorded in Crashlytics and ends the work as
 * failed, which WorkManager does not retry.
 */
package com.dalvevan.mobile.norririx.data

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cms.CmsRepository2
import app.cms.LoopBackCmsData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager supplies the context and parameters through the assisted factory, and injection
 * supplies the preferences and repository.
 */
class CmsDatabaseWorker @AssistedInject constructor(@Assisted val appContext: Context, @Assisted workerParams: WorkerParameters, private val sharedPreferences: SharedPreferences, private val cmsRepository: CmsRepository2) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // A missing mode runs INIT, while an unknown mode matches no branch and still returns
            // success.
            when (inputData.getString("mode") ?: "INIT") {
                "INIT" -> {
                    // The key only takes effect if this call first creates the database instance,
                    // because later calls reuse the existing one.
                    val password = inputData.getString("key") ?: ""
                    NorriRixDatabase.getInstance(appContext, password, sharedPreferences).apply {
                        // The seed fills only what no CMS fetch has filled before it, each check and its
                        // insert in one transaction, so that the fetched values are not overwritten.
                        runInTransaction {
                            if (cacheEntryDao().getCmsFeatureToggles().isEmpty()) cacheEntryDao().insertAll(LoopBackCmsData.loadCmsFeatureToggles())
                            if (cacheDao().getCmsContents().isEmpty()) cacheDao().insertAll(LoopBackCmsData.loadCmsContents())
                            // Service messages are checked by one key rather than by an empty
                            // table.
                            if (serviceDao().getByKey("serviceMessageKey") == null) serviceDao().insertAll(LoopBackCmsData.loadServiceMessageCache())
                        }
                    }
                }
                "UPDATE" -> cmsRepository.updateChecksums()

                "REFRESH" -> {
                    cmsRepository.fetchCms {
                        // The stale flag is cleared only when data() is true, and otherwise left
                        // as it was.
                        if (it.data()) sharedPreferences.edit().putBoolean("RC_CONFIG_STALE", false).apply()
                    }
                }
            }
            Result.success()

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Result.failure()
        }
    }

}
