/*
 * Checks that SIM broadcasts clear only what the app stored for the mobile number: the MSISDN
 * account details, the msisdn_holdings cache row and two preferences. Other cache rows must
 * remain. sendAndCount sends a broadcast, drains the main looper so the receiver runs, and counts
 * the requests tagged msisdn_worker. A count that rises by one shows a clean-up was enqueued, and
 * an unchanged count shows none was. awaitWork then lets the worker finish before the checks.
 */
package com.dalvevan.mobile.norririx.msisdn

import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import app.account.store.UserAccountManager
import app.cache.ServiceCache
import com.dalvevan.mobile.norririx.data.awaitWork
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.offMain
import com.dalvevan.mobile.norririx.data.provided
import com.symetia.android.myt.services.model.MsisdnUserAccountDetails
import com.symetia.android.myt.services.model.NetIdTokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MsisdnCacheCleanupWorkerTest {

    @Test
    fun simChangesClearWhatWasCachedForTheNumber() {
        val app = freshApp()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // repositoryProvider is public on the component. The account manager's provider is
        // private, so it is read by reflection.
        val cache = app.component.repositoryProvider.get()
        val accounts: UserAccountManager = app.component.provided("userAccountManagerProvider")
        fun cacheForTheNumber() {
            // Any token makes msisdnDetails non-null, so a null afterwards shows the worker
            // cleared it.
            accounts.msisdnDetails = MsisdnUserAccountDetails(NetIdTokenResponse("net-token", null, 3600))
            offMain { cache.put(ServiceCache("msisdn_holdings", "{}", null)) }
            // Each preference is set opposite to the value the clean-up must leave. The later
            // reads use defaults opposite to the expected values too, so a removed key fails as
            // well.
            preferences.edit().putBoolean("MSISDN_SYNCED_WITH_ADOBE", true).putBoolean("VALID_BOOST_MSISDN_RANGE", false).commit()
        }
        fun sendAndCount(intent: Intent): Int {
            app.sendBroadcast(intent)
            shadowOf(Looper.getMainLooper()).idle()
            // Counts every request with the tag, finished ones included, so the number is
            // cumulative across broadcasts.
            return WorkManager.getInstance(app).getWorkInfosByTag("msisdn_worker").get().size
        }
        cacheForTheNumber()
        // A cache row under another key, which the clean-up must leave alone.
        offMain { cache.put(ServiceCache("alex_holdings", "{}", null)) }

        // Only a SIM that is loaded or taken out starts the clean-up.
        assertEquals(0, sendAndCount(Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "NOT_READY")))
        // NOT_READY added no request, and LOADED adds the first.
        assertEquals(1, sendAndCount(Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "LOADED")))
        // Waits for the worker to finish before the checks below.
        awaitWork(app, "msisdn_worker")
        assertNull(accounts.msisdnDetails)
        assertNull(offMain { cache.getByKey("msisdn_holdings") })
        assertNotNull(offMain { cache.getByKey("alex_holdings") })
        assertFalse(preferences.getBoolean("MSISDN_SYNCED_WITH_ADOBE", true))
        assertTrue(preferences.getBoolean("VALID_BOOST_MSISDN_RANGE", false))

        // A change of the SIM used for data does the same.
        cacheForTheNumber()
        // Two, because the first finished request still carries the tag. This broadcast has no
        // state extra.
        assertEquals(2, sendAndCount(Intent("android.intent.action.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED")))
        // count = 2 makes the wait cover the new request as well.
        awaitWork(app, "msisdn_worker", count = 2)
        assertNull(accounts.msisdnDetails)
        assertNull(offMain { cache.getByKey("msisdn_holdings") })
    }
}
