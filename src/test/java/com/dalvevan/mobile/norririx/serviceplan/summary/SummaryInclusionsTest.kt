/*
 * Signs a second user in, opens the summary of 0412 012 001, taps the data breakdown link, and
 * checks that PrepaidBreakdownFragment lists the $30 Recharge with its 5GB Data Pack. The link is
 * found by the shown text of the breakdown string formatted with Data.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import android.view.View
import android.widget.TextView
import app.prepaid.recharge.PrepaidBreakdownFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.StubBackend
import com.symetia.android.myt.views.ServiceMYTCardView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SummaryInclusionsTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    @Test
    fun theDataBreakdownListsTheRechargeAndItsDataPack() {
        // Kim's first recharge ($30 Recharge) with a 5GB Data Pack beside it.
        val (main, _) = StubBackend.signedInMain("kim.citizen@mail.example", shown = "0412 012 001")
        // The result of this wait is not asserted; first() on the next line throws if the card
        // never shows.
        StubBackend.idleUntil(60) { StubBackend.views(main.window.decorView).any { it is ServiceMYTCardView && "0412 012 001" in texts(it) } }
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 012 001" in texts(it) }.performClick()
        val breakdown = main.getString(R.string.breakdown, "Data")
        // Returns the first shown TextView whose text equals the label exactly, or null; it is
        // looked up again on each poll.
        val shown = { label: String -> StubBackend.views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == label } }
        assertTrue("summary: " + texts(main.window.decorView), StubBackend.idleUntil { shown(breakdown) != null })
        shown(breakdown)!!.performClick()

        val modal = { StubBackend.fragments(main.supportFragmentManager).filterIsInstance<PrepaidBreakdownFragment>().firstOrNull()?.view }
        // A missing fragment or view gives null, which is not equal to true, so polling continues
        // until both names show.
        assertTrue("breakdown: " + modal()?.let { texts(it) }, StubBackend.idleUntil { modal()?.let { texts(it).containsAll(listOf("\$30 Recharge", "5GB Data Pack")) } == true })
    }
}
