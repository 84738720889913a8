/*
 * Checks that tapping the 0412 000 101 card shows its plan and balances, and that the usage
 * history's data view lists the stub's months newest first. signedInMain waits for the services
 * screen to show the 18.4GB figure before any card is looked up. Each later check polls the text
 * of the whole window.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import android.view.View
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.symetia.android.myt.views.ServiceMYTCardView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.dalvevan.mobile.norririx.R
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceSummaryTest {

    private fun views(view: View) = StubBackend.views(view)

    private fun texts(view: View) = StubBackend.shownTexts(view)

    private fun signedInMain(): MainActivity {
        val (main, _) = StubBackend.signedInMain()
        // The result is not asserted; if the figure never shows, the caller's lookup of the card
        // fails instead.
        StubBackend.idleUntil { texts(main.window.decorView).contains(main.getString(R.string.remaining_data_format_template, "18.4GB")) }
        return main
    }

    @Test
    fun tappingAServiceCardShowsItsSummaryAndUsageHistory() {
        val main = signedInMain()
        views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 000 101" in texts(it) }.performClick()

        // The plan from the holdings, and the balance of data, calls and texts from usage-balance/0412000101.
        val summary = StubBackend.idleUntil {
            texts(main.window.decorView).let { t -> t.containsAll(listOf("Prepaid Plus", "Calls", "Texts", "Usage history")) && t.contains(main.getString(R.string.remaining_data_format_template, "18.4GB")) }
        }
        assertTrue("summary: " + texts(main.window.decorView), summary)

        // Usage history, then its Data row: the stub's monthly data usage (usage-history/aggregation), newest month first.
        views(main.window.decorView).filterIsInstance<TitleSubtitleWithLeftRightImageView>().first { it.title == "Usage history" }.performClick()
        StubBackend.idleUntil { main.findViewById<View>(R.id.ctaDataUsage)?.isShown == true }
        main.findViewById<View>(R.id.ctaDataUsage).performClick()
        // Formats the month that lies back months before the current UTC month with pattern MMMM
        // yyyy in English, so month(1) is the month before month(0).
        val month = { back: Long -> YearMonth.now(ZoneOffset.UTC).minusMonths(back).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)) }
        val history = StubBackend.idleUntil {
            // indexOf returns -1 for a missing month, so the range check needs month(0) present
            // and before month(1); the other part asks for at least two amounts matching digits
            // and dots followed by GB.
            texts(main.window.decorView).let { t -> t.indexOf(month(0)) in 0 until t.indexOf(month(1)) && t.count { Regex("[0-9.]+GB").matches(it) } >= 2 }
        }
        assertTrue("usage history: " + texts(main.window.decorView), history)
    }
}
