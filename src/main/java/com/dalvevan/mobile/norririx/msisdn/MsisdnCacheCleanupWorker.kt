/*
 * Resets cached phone-number state when WorkManager runs this worker. It clears the account
 * manager's msisdnDetails, empties the repository taken from the app's Dagger component, and
 * rewrites two preference flags. The two SIM receivers in this package enqueue it.
 */
package com.dalvevan.mobile.norririx.msisdn

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.account.store.UserAccountManager
import app.injection.AppComponentImpl
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class MsisdnCacheCleanupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val userAccountManager: UserAccountManager,
    val preferences:SharedPreferences
): CoroutineWorker(appContext, workerParams){

    override suspend fun doWork(): Result {
        // Both casts require the application to be NorriRixApp and its component to be
        // AppComponentImpl; otherwise a ClassCastException ends doWork.
        val component = (applicationContext as NorriRixApp).component
        val serviceCacheDao = (component as AppComponentImpl).repositoryProvider.get()
        userAccountManager.msisdnDetails = null
        serviceCacheDao.clearAll()
        preferences.edit().putBoolean("MSISDN_SYNCED_WITH_ADOBE", false).apply()
        preferences.edit().putBoolean("VALID_BOOST_MSISDN_RANGE",true).apply()
        return Result.success()
    }
}
