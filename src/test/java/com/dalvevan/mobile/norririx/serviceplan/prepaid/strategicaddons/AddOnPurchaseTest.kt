/*
 * Drives an add-on purchase through the stub backend: open a service's Extras tab, choose the Data
 * category, read the checkout the app requested, pay on the stub's pay page over HTTP, and hand
 * the pay page's activity result back to the app. The stub's stub/state JSON links the app's
 * request to the later checks, and the first checkout's token addresses the pay page. The steps
 * must run in this order, since the token exists only after the row is tapped.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons

import android.app.Activity
import android.view.View
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.google.android.material.tabs.TabLayout
import com.symetia.android.myt.views.ServiceMYTCardView
import com.symetia.designsystem.patterns.DrillDownRow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AddOnPurchaseTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    @Test
    fun buyingAnExtraOpensThePayPageWithAddOnsAndComingBackShowsThePack() {
        val (main, stub) = StubBackend.signedInMain()
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 000 101" in texts(it) }.performClick()

        // The Extras tab lists the stub's add-on categories; the data one is picked.
        assertTrue(StubBackend.idleUntil { StubBackend.views(main.window.decorView).any { it is TabLayout && it.isShown && it.tabCount > 1 } })
        // Index 1 is the second tab; the wait above requires tabCount > 1, so getTabAt(1) is not
        // null here.
        StubBackend.views(main.window.decorView).filterIsInstance<TabLayout>().first { it.isShown }.getTabAt(1)!!.select()
        val row = { StubBackend.views(main.window.decorView).filterIsInstance<DrillDownRow>().firstOrNull { it.isShown && it.drillDownTitle == "Data" } }
        assertTrue("extras: " + texts(main.window.decorView), StubBackend.idleUntil { row() != null })
        row()!!.performClick()

        // The purchase asks for a payment page of add-ons, which offers the add-ons and no recharges.
        val checkout = {
            JSONObject(URL(stub + "stub/state").readText()).optJSONArray("checkouts")?.let { if (it.length() > 0) it.getJSONObject(0) else null }
        }
        // The checkout lambda returns null both when the checkouts array is missing and when it is
        // empty, so this poll keeps waiting in either case.
        assertTrue(StubBackend.idleUntil { checkout() != null })
        assertEquals("ADDON", checkout()!!.getString("category"))
        val page = URL(stub + "pay/" + checkout()!!.getString("token")).readText()
        assertTrue(page, page.contains("5GB Data Pack") && page.contains("International Day Pass"))
        assertFalse(page, page.contains("\$30 Recharge"))

        // Paid there with Alex's Visa; coming back from the page (its activity result) shows the new pack beside his first.
        (URL(stub + "pay/" + checkout()!!.getString("token")).openConnection() as HttpURLConnection).run {
            // Setting doOutput makes HttpURLConnection send the form body as a POST; check throws
            // IllegalStateException unless the stub answers 200.
            doOutput = true
            outputStream.use { it.write("product=ADD5GB&tid=tid-visa-1111".toByteArray()) }
            check(responseCode == 200)
        }
        var payPage: IntentForResult? = null
        // nextStartedActivityForResult takes started intents one at a time, so the poll skips any
        // earlier ones until it meets the add-on purchase request code.
        assertTrue(StubBackend.idleUntil {
            payPage = shadowOf(main).nextStartedActivityForResult
            payPage?.requestCode == ChromeTabLaunchCodes.PURCHASE_ADDON_CLICK_CODE.code
        })
        // The result is RESULT_CANCELED with no data, yet the next check still expects the new
        // pack beside the first, two 5GB Data Pack texts in all.
        shadowOf(main).receiveResult(payPage!!.intent, Activity.RESULT_CANCELED, null)
        assertTrue(texts(main.window.decorView).toString(), StubBackend.idleUntil { texts(main.window.decorView).count { it == "5GB Data Pack" } == 2 })
    }
}
