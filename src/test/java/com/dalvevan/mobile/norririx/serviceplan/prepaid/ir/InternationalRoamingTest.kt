package com.dalvevan.mobile.norririx.serviceplan.prepaid.ir

import android.view.View
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.serviceplan.prepaid.IRDayPassCountryListFragment
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment
import com.symetia.android.myt.views.ServiceMYTCardView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class InternationalRoamingTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    private fun shown(main: MainActivity, id: Int) = StubBackend.views(main.window.decorView).firstOrNull { it.id == id && it.isShown }

    /** Lee's roaming detail of [number], opened from the roaming pack row of its summary's add-ons. */
    private fun irDetail(number: String): Pair<MainActivity, String> {
        val (main, stub) = StubBackend.signedInMain("lee.citizen@mail.example", shown = "0412 012 003")
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { number in texts(it) }.performClick()
        assertTrue(texts(main.window.decorView).toString(), StubBackend.idleUntil { shown(main, R.id.irPackListItem) != null })
        // Tapped again while the detail has not opened (the summary's rows may still be bound anew).
        val detail = { main.navHostFragment.childFragmentManager.primaryNavigationFragment is StrategicPrepaidIRDetailFragment }
        assertTrue(texts(main.window.decorView).toString(), StubBackend.idleUntil {
            if (!detail()) shown(main, R.id.irPackListItem)?.performClick()
            detail() })
        return main to stub
    }

    @Test
    fun theDayPassShowsItsUsageItsDestinationsAndItsAlertBuysAnother() {
        val (main, stub) = irDetail("0412 012 003")
        // The pass's usage, and its alert: under 12 hours left.
        val packTitle = main.getString(R.string.international_roaming_pack).uppercase()
        assertTrue(texts(main.window.decorView).toString(), StubBackend.idleUntil {
            texts(main.window.decorView).containsAll(listOf(packTitle, "Buy another International Day Pass")) })

        // Its destinations are the CMS list that its key names (ir_IRDAY).
        shown(main, R.id.irDataPackEligibleDestinations)!!.performClick()
        val list = { StubBackend.fragments(main.supportFragmentManager).filterIsInstance<IRDayPassCountryListFragment>().firstOrNull()?.view }
        assertTrue("countries: " + list()?.let { texts(it) }, StubBackend.idleUntil { list()?.let { texts(it).containsAll(listOf("Fiji", "Japan")) } == true })
        main.onBackPressedDispatcher.onBackPressed()

        // The alert's button buys another pass: a payment page of add-ons.
        val detail = main.navHostFragment.childFragmentManager.primaryNavigationFragment as StrategicPrepaidIRDetailFragment
        val buy = detail.binding.alertMessage.messageInlineActionButton
        assertTrue(StubBackend.idleUntil { list() == null && detail.isResumed && buy.isShown })
        buy.performClick()
        val checkout = { JSONObject(URL(stub + "stub/state").readText()).optJSONArray("checkouts")?.optJSONObject(0) }
        assertTrue(StubBackend.idleUntil { checkout() != null })
        assertEquals("ADDON", checkout()!!.getString("category"))
    }

    @Test
    fun aSuspendedServicesRoamingIsShownAsSuspended() {
        val (main, _) = irDetail("0412 012 004")
        assertTrue(texts(main.window.decorView).toString(), StubBackend.idleUntil {
            main.getString(R.string.suspended_service_summary_message) in texts(main.window.decorView) })
        // No usage is loaded for it, so there is no error panel to refresh.
        assertNull(texts(main.window.decorView).toString(), shown(main, R.id.irdpErrorView))
    }
}
