/*
 * Checks parts of the prepaid summary that depend on the stub's data file. Each test builds a
 * changed copy with dataWith, signs in on it through summaryOf, and waits for a test-specific
 * condition. One test injects a completed order, and the other turns the Extras toggle off and
 * expects a summary without tabs.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import android.view.View
import app.norririx.servicesummary.observers.PrepaidSummaryTabFragment
import app.norririx.servicesummary.observers.ServiceSummaryStrategicPrepaidFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.main.StubBackend.dataWith
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryPrepaidContainerFragment
import com.symetia.android.myt.views.ServiceMYTCardView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrepaidSummaryPartsTest {

    private fun texts(main: MainActivity) = StubBackend.shownTexts(main.window.decorView)

    /**
     * Returns null until the summary container is added; summaryOf uses this to decide whether to
     * tap the card again.
     */
    private fun container(main: MainActivity) = StubBackend.fragments(main.supportFragmentManager).filterIsInstance<ServiceSummaryPrepaidContainerFragment>().firstOrNull()

    /** Alex signs in on the stub of [dataFile] and taps the card of 0412 000 101 (again while no summary opens) until [shown]. */
    private fun summaryOf(dataFile: File, shown: (MainActivity) -> Boolean = { container(it)?.isResumed == true }): MainActivity {
        val (main, _) = StubBackend.signedInMain(dataFile = dataFile)
        val card = { StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().firstOrNull { it.isShown && "0412 000 101" in StubBackend.shownTexts(it) } }
        assertTrue("services: " + texts(main), StubBackend.idleUntil {
            // Taps only when no container exists and the current destination is resumed, so a tap
            // that is still navigating is not repeated on later polls.
            if (container(main) == null && main.navHostFragment.childFragmentManager.primaryNavigationFragment?.isResumed == true) card()?.performClick()
            shown(main)
        })
        return main
    }

    /**
     * The regex swaps the data file's empty orders array for a single COMPLETE order of type
     * caldaDorOptIn, and the condition waits for the completion message.
     */
    @Test
    fun anOrderCompletedSinceTheSignInIsAnnouncedOnTheSummary() {
        // Alex's auto recharge order, its status updated after the app loaded the holdings: announced (for nine seconds)
        // once the summary has its orders, watched from the tap on.
        summaryOf(dataWith(Regex("\"orders\": \\[\\]") to
            "\"orders\": [{\"status\": \"COMPLETE\", \"orderType\": \"caldaDorOptIn\", \"lastStatusUpdatedDate\": \"@+0d1h\"}]")) {
            texts(it).contains(it.getString(R.string.auto_recharge_order_completed))
        }
    }

    @Test
    fun withTheExtrasToggleOffTheSummaryShowsWithoutTabs() {
        // Group $1 keeps the matched text up to the value, so only the trailing true of the Extras
        // tab setting becomes false.
        val main = summaryOf(dataWith(Regex("(\"services_strategic_prepaid_addons\", \"description\": \"Extras tab\", \"value\": )true") to "$1false"))
        val container = { container(main) }
        val shown = StubBackend.idleUntil {
            // singleOrNull requires the container to hold exactly one child, the strategic prepaid
            // fragment, rather than a tabbed layout.
            container()?.childFragmentManager?.fragments?.singleOrNull()?.let { it is ServiceSummaryStrategicPrepaidFragment && it.view?.isShown == true } == true &&
                texts(main).containsAll(listOf("Prepaid Plus", "Calls"))
        }
        // The child class names are gathered only for the failure messages below.
        val children = container()?.childFragmentManager?.fragments?.map { it.javaClass.simpleName }
        assertTrue("children: $children summary: " + texts(main), shown)
        assertTrue("children: $children summary: " + texts(main), StubBackend.fragments(main.supportFragmentManager).none { it is PrepaidSummaryTabFragment } &&
            main.getString(R.string.addon_tab) !in texts(main))
    }
}
