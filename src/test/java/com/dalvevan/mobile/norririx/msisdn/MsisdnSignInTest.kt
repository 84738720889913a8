/*
 * Runs the app signed out against a stub server, on a device whose shadows report a SIM, mobile
 * data and a cellular network. The first test checks three things: the network number's services
 * show; a 401 from customer-holdings is followed by a network-id token fetch and a retried call;
 * and picking a user from the multi-user picker starts AppAuth with that name as login_hint. The
 * second test gives the stub another networkPhone. It then checks that a 403 marks the number out
 * of range in preferences and that no services show.
 */
package com.dalvevan.mobile.norririx.msisdn

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import app.msisdn.accounts.MultiUserAccountFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.StubServerProcess
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.StubBackend
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** A signed-out user on the carrier's mobile network, recognised by the SIM's number (MSISDN), against the stub. */
@RunWith(RobolectricTestRunner::class)
class MsisdnSignInTest {

    /** A fresh app on a new stub of [dataFile], on a device with the carrier's SIM and mobile data on. */
    private fun onTheNetwork(dataFile: File = File("stubs/server/data.json")): StubServerProcess {
        // freshApp comes first, so the component opens the database and WorkManager anew for this
        // test.
        val app = freshApp()
        // The MOCK environment and the stub URL are stored before launch, where the app's start-up
        // reads them.
        val stub = StubServerProcess(dataFile).also { StubBackend.pointAppAt(it.url) }
        val telephony = app.getSystemService(TelephonyManager::class.java)
        // Shadow SIM settings: an operator, a ready SIM and mobile data switched on.
        shadowOf(telephony).setSimOperator("50501")
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY)
        shadowOf(telephony).setDataEnabled(true)
        // The default data subscription gets this same manager, so lookups by subscription id see
        // the SIM settings above.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), telephony)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given cellular transport, as mobile data would have.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) })
        return stub
    }

    @Test
    fun theNetworkPhonesServicesShowAndAPickedUserNameStartsSignIn() {
        val stub = onTheNetwork()
        val main = StubBackend.launchMain()
        // The stub's networkPhone, without signing in.
        val shown = StubBackend.idleUntil { StubBackend.shownTexts(main.window.decorView).any { it.endsWith("0412 000 202") } }
        // The message lists the shown texts, to make a miss readable.
        assertTrue("services: " + StubBackend.shownTexts(main.window.decorView), shown)
        // The first call had no good network-id token: refused, a new token fetched, the call sent again.
        val holdings = stub.log.filter { it.contains("-msisdn/dashboard/customer-holdings") }
        // Compares the earliest and the latest holdings calls. A single call cannot end in both
        // 401 and 200, so one call alone fails the check.
        assertTrue(stub.log.toString(), holdings.first().endsWith("-> 401") && holdings.last().endsWith("-> 200"))
        // The token call between them must have succeeded.
        assertTrue(stub.log.any { it.contains("/mobile-network-id/token") && it.endsWith("-> 200") })

        // Two user names on that number: the picker lists them, and picking Sam signs in with Sam as the hint.
        StubBackend.installBrowser()
        // With two user names on the number, this tap opens the picker and does not start AppAuth
        // directly.
        main.findViewById<View>(R.id.signInButton).performClick()
        var picker: MultiUserAccountFragment? = null
        // Polls the activity's fragments until a MultiUserAccountFragment is there.
        StubBackend.idleUntil { picker = main.supportFragmentManager.fragments.filterIsInstance<MultiUserAccountFragment>().firstOrNull(); picker != null }
        // Measured and laid out by hand so the RecyclerView creates its row views. Without a
        // layout, childCount would be zero.
        val rows = picker!!.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        // Each row is a TextView. first throws if no row shows this name.
        val sam = (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it as android.widget.TextView).text == "sam.citizen@mail.example" }
        sam.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        // 101 is the request code the sign-in flow uses.
        assertEquals(101, request.requestCode)
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        // The management activity, built from that intent, starts the browser with the
        // authorization URI. That URI carries the picked name as login_hint.
        assertEquals("sam.citizen@mail.example", shadowOf(management.get()).nextStartedActivity.data.getQueryParameter("login_hint"))
    }

    @Test
    fun aNumberOutOfRangeIsMarked() {
        // A temporary copy of the stub data, deleted when the JVM exits.
        val data = File.createTempFile("msisdn", ".json").apply { deleteOnExit() }
        // The replaced text must match the JSON exactly, spacing included, or the data stays
        // unchanged.
        data.writeText(File("stubs/server/data.json").readText().replace("\"networkPhone\": \"0412000202\"", "\"networkPhone\": \"0499999999\""))
        val stub = onTheNetwork(data)
        val main = StubBackend.launchMain()
        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(main)
        // The default is true, so the wait ends only once the app has written false.
        assertTrue(StubBackend.idleUntil { !preferences.getBoolean("VALID_BOOST_MSISDN_RANGE", true) })
        // The stub refused the number's holdings call with 403.
        assertTrue(stub.log.any { it.contains("-msisdn/dashboard/customer-holdings") && it.endsWith("-> 403") })
        // No service of the stub's usual number shows.
        assertFalse(StubBackend.shownTexts(main.window.decorView).any { it.startsWith("0412") })
    }
}
