package com.dalvevan.mobile.norririx.support

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.cms.CmsRepository2
import app.feedback.rating.FeedbackDialogFragment
import app.support.tile.SupportTileAdapter
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.StubServerProcess
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.offMain
import com.dalvevan.mobile.norririx.data.provided
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SupportFeedbackTest {

    /** The page the last link opened in the browser (LinkUtils hands a chooser the VIEW intent). */
    private fun opened(main: MainActivity): String =
        shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString()

    @Test
    fun feedbackLinkOpensTheDialogAndTheHelpRowsOpenTheCmsLinks() {
        // A start on which the first fetch stored the stub's CMS before the bundled seed ran (its worker is started
        // on the main looper, paused here): the seed then leaves the tables to the stub's values.
        val app = freshApp()
        StubServerProcess().serve(app)
        offMain { runBlocking { app.component.provided<CmsRepository2>("cmsRepository2Provider").fetchCms {} } }
        val (main, stub) = StubBackend.signedInMain()
        // The /get-help/feedback link, as MainActivity hands a VIEW intent on.
        main.deepLinkHandler.handleDeepLink(main, Uri.parse("https://app.norririx.example/get-help/feedback"), isIntentFromSingleWebView = false)
        StubBackend.idleUntil(5) { main.navHostFragment.childFragmentManager.primaryNavigationFragment is SupportFragment }
        val support = main.navHostFragment.childFragmentManager.primaryNavigationFragment as SupportFragment
        assertTrue(StubBackend.idleUntil(5) { support.childFragmentManager.findFragmentByTag("feedback_fragment")?.view != null })
        val dialog = support.childFragmentManager.findFragmentByTag("feedback_fragment") as FeedbackDialogFragment
        val form = dialog.view!!

        // The category page, then the rating page: without a rating the form stays and says a rating is needed.
        form.findViewById<View>(R.id.nextBtn).performClick()
        StubBackend.idleUntil(5) { form.findViewById<View>(R.id.starFour)?.isShown == true }
        form.findViewById<View>(R.id.nextBtn).performClick()
        StubBackend.idleUntil(2) { false }
        assertTrue(form.findViewById<View>(R.id.tvMandatoryAlert).isShown)
        assertFalse(URL(stub + "stub/state").readText().contains("\"feedback\""))

        // Four stars and a comment go to event-publisher/feedback with the category; the tab says it was sent.
        form.findViewById<View>(R.id.starFour).performClick()
        form.findViewById<TextView>(R.id.etFurtherDetails).text = "Quick top-ups"
        form.findViewById<View>(R.id.nextBtn).performClick()
        val sent = StubBackend.idleUntil { URL(stub + "stub/state").readText().contains("Quick top-ups") }
        val state = URL(stub + "stub/state").readText()
        assertTrue(state, sent && state.contains("\"rate\":4") && state.contains("APP_EXPERIENCE"))
        assertTrue(StubBackend.idleUntil(5) { StubBackend.shownTexts(main.window.decorView).contains(main.getString(R.string.feedback_success)) })
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        // The help rows and the FAQ tiles open the links the CMS gives.
        val cms = support.cmsTextMap!!
        support.binding.helpListItems.coverageUpdate.performClick()
        assertEquals(cms.getValue(key = "help_coverage_updates"), opened(main))
        support.binding.helpListItems.findRetailer.performClick()
        assertEquals(cms.getValue(key = "help_find_a_retailer"), opened(main))
        support.binding.simoChat.performClick()
        assertEquals(cms.getValue(key = "help_chat"), opened(main))
        val tiles = support.binding.rvSupportTiles
        (tiles.findViewHolderForAdapterPosition(0) as SupportTileAdapter.TileViewHolder).tileCard.performClick()
        assertEquals(cms.getValue(key = "help_service_faq"), opened(main))
        (tiles.findViewHolderForAdapterPosition(1) as SupportTileAdapter.TileViewHolder).tileCard.performClick()
        assertEquals(cms.getValue(key = "help_refurbished_faq"), opened(main))

        // The Give feedback row opens the form again; a send that fails (the stub gone) shows the error and keeps it open.
        support.binding.helpListItems.giveFeedback.performClick()
        val form2 = { (support.childFragmentManager.findFragmentByTag("feedback_fragment") as FeedbackDialogFragment?)?.takeIf { it !== dialog } }
        assertTrue(StubBackend.idleUntil(5) { form2()?.view != null })
        val view2 = form2()!!.requireView()
        view2.findViewById<View>(R.id.nextBtn).performClick()
        StubBackend.idleUntil(5) { view2.findViewById<View>(R.id.starFour)?.isShown == true }
        view2.findViewById<View>(R.id.starFour).performClick()
        val port = URL(stub).port.toString()
        ProcessHandle.current().children().filter { port in it.info().arguments().orElse(emptyArray()) }.forEach { it.destroy() }
        view2.findViewById<View>(R.id.nextBtn).performClick()
        val error = listOf(R.string.error_network_heading, R.string.error_server_heading).map { main.getString(it) }
        assertTrue(StubBackend.idleUntil { StubBackend.shownTexts(view2).any { it in error } })
        assertTrue(form2()!!.isAdded)
    }
}
