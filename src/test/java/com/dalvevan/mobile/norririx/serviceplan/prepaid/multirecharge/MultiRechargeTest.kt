/*
 * Signs a second user in on the stub backend and opens the summary of 0412 012 001. It then taps
 * the link offered by the active recharges alert and checks that the multi-recharge details screen
 * lists both recharge names. Each step polls StubBackend.idleUntil because the views appear
 * asynchronously.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.multirecharge

import android.view.View
import android.widget.TextView
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.StubBackend
import com.symetia.android.myt.views.ServiceMYTCardView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiRechargeTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    @Test
    fun theActiveRechargesAlertListsBothRecharges() {
        // Kim's service has two active recharges ($30 Recharge and $150 Long Life in the stub's data).
        val (main, _) = StubBackend.signedInMain("kim.citizen@mail.example", shown = "0412 012 001")
        // The result of this wait is not asserted; if the card never shows, the first() call on
        // the next line throws NoSuchElementException instead.
        StubBackend.idleUntil(60) { StubBackend.views(main.window.decorView).any { it is ServiceMYTCardView && "0412 012 001" in texts(it) } }
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 012 001" in texts(it) }.performClick()

        // The first recharge's alert (INFO, VIEW_RECHARGES) offers the list of active recharges.
        val viewAll = main.getString(R.string.view_all_active_recharges)
        assertTrue("summary: " + texts(main.window.decorView), StubBackend.idleUntil { viewAll in texts(main.window.decorView) })
        // The link is found by its exact shown text from the string resource, so a wording change
        // in the resource is followed without editing the test.
        StubBackend.views(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == viewAll }.performClick()

        // Both conditions must hold in the same poll, so the names alone are not enough: the
        // details fragment must also be the primary navigation fragment.
        val listed = StubBackend.idleUntil {
            main.navHostFragment.childFragmentManager.primaryNavigationFragment is MultiRechargeDetailsFragment &&
                texts(main.window.decorView).containsAll(listOf("\$30 Recharge", "\$150 Long Life"))
        }
        assertTrue("recharges: " + texts(main.window.decorView), listed)
    }
}
