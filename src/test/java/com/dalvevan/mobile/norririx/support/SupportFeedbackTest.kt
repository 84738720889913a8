package com.dalvevan.mobile.norririx.support

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.feedback.rating.FeedbackDialogFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SupportFeedbackClickListener
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SupportFeedbackTest {

    @Test
    fun supportTabOpensItsHelpLinksAndSendsFeedback() {
        freshApp()
        val stub = StubBackend.start()
        StubBackend.pointAppAt(stub)
        val main = StubBackend.launchMain()
        main.binding.bottomNavigationView.selectedItemId = R.id.supportDest
        StubBackend.idleUntil(5) { main.navHostFragment.childFragmentManager.primaryNavigationFragment is SupportFragment }
        val support = main.navHostFragment.childFragmentManager.primaryNavigationFragment as SupportFragment
        StubBackend.idleUntil(5) { support.cmsTextMap != null }

        // The help rows carry their titles and open the app's CMS links (help_coverage_updates) in a browser.
        val row = support.binding.helpListItems.coverageUpdate
        assertTrue(row.isShown)
        assertEquals(main.getString(R.string.coverage_updates), row.title)
        row.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals("https://help.norririx.example/coverage-updates",
            (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data.toString())

        // Feedback: the category page, then four stars and a comment, sent to event-publisher/feedback.
        SupportFeedbackClickListener(1, support).invoke()
        StubBackend.idleUntil(5) { support.childFragmentManager.findFragmentByTag("feedback_fragment")?.view != null }
        val dialog = support.childFragmentManager.findFragmentByTag("feedback_fragment") as FeedbackDialogFragment
        val form = dialog.view!!
        form.findViewById<View>(R.id.nextBtn).performClick()
        StubBackend.idleUntil(5) { form.findViewById<View>(R.id.starFour)?.isShown == true }
        form.findViewById<View>(R.id.starFour).performClick()
        form.findViewById<TextView>(R.id.etFurtherDetails).text = "Quick top-ups"
        form.findViewById<View>(R.id.nextBtn).performClick()
        val sent = StubBackend.idleUntil { URL(stub + "stub/state").readText().contains("Quick top-ups") }
        val state = URL(stub + "stub/state").readText()
        assertTrue(state, sent && state.contains("\"rate\":4") && state.contains("APP_EXPERIENCE"))
        assertTrue(StubBackend.idleUntil(5) { dialog.isRemoving || !dialog.isAdded })
    }
}
