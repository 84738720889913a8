package com.dalvevan.mobile.norririx.serviceplan.summary

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.symetia.android.myt.views.ServiceMYTCardView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceOptionsTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    /** Alex's first service's prepaid summary, opened from its card on the Services tab. */
    private fun prepaidSummary(): MainActivity {
        val (main, _) = StubBackend.signedInMain()
        StubBackend.idleUntil { texts(main.window.decorView).any { it.endsWith(" 18.4GB") } }
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 000 101" in texts(it) }.performClick()
        return main
    }

    @Test
    fun theSummarysOptionsMenuOpensTheServiceOptions() {
        val main = prepaidSummary()

        // The summary's menu item in the activity's action bar, above the content.
        val bar = main.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        assertTrue(StubBackend.idleUntil { bar.menu.findItem(R.id.serviceSummaryOptions) != null })
        val content = main.findViewById<View>(R.id.mainContainer)
        val (barAt, contentAt) = IntArray(2).also { bar.getLocationInWindow(it) }[1] to IntArray(2).also { content.getLocationInWindow(it) }[1]
        assertTrue("bar at $barAt, content at $contentAt", contentAt >= barAt + bar.height && bar.height > 0)

        bar.menu.performIdentifierAction(R.id.serviceSummaryOptions, 0)
        val shown = StubBackend.idleUntil {
            main.navHostFragment.childFragmentManager.fragments.filterIsInstance<ServiceSummaryOptionsFragment>().firstOrNull()?.view
                ?.let { texts(it).contains(main.getString(R.string.view_your_privacy_settings)) } == true
        }
        assertTrue("options: " + main.navHostFragment.childFragmentManager.fragments, shown)
        assertNotNull(main.navHostFragment.navController.currentDestination?.takeIf { it.id == R.id.serviceSummaryOptionsDest })
    }
}
