/*
 * Robolectric tests that sign a user in against StubBackend, open one service's card, scroll the
 * summary to its usage history row and open one history type, then check the texts on screen.
 * usageHistory walks that whole path and returns the activity. Each test calls it first, then
 * waits through StubBackend.idleUntil for the expected strings among the window's shown texts. The
 * expected strings are built from the app's own resources and plurals, so they follow its wording.
 */
package com.dalvevan.mobile.norririx.usage.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.symetia.android.myt.views.ServiceMYTCardView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UsageHistoryTest {

    /**
     * Used both in waits and in assertion messages, which print every shown text when a wait
     * fails.
     */
    private fun texts(view: View) = StubBackend.shownTexts(view)

    /** [user]'s only service's usage history, its row [row] tapped. */
    private fun usageHistory(user: String, serviceId: String, row: Int): MainActivity {
        val (main, _) = StubBackend.signedInMain(user, shown = serviceId)
        // Waits for a services card whose texts include the number, so first on the next line
        // finds one instead of throwing NoSuchElementException.
        StubBackend.idleUntil(60) { StubBackend.views(main.window.decorView).any { it is ServiceMYTCardView && serviceId in texts(it) } }
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { serviceId in texts(it) }.performClick()
        // The summary's list lays out the rows that show: scrolled to its end, as a person would, for the usage history row.
        StubBackend.idleUntil {
            // Each check scrolls every list to its last item. A list with no adapter counts as 1
            // item, so it scrolls to position 0.
            StubBackend.views(main.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            StubBackend.views(main.window.decorView).any { it is TitleSubtitleWithLeftRightImageView && it.isShown && it.title == main.getString(R.string.usage_history) }
        }
        StubBackend.views(main.window.decorView).filterIsInstance<TitleSubtitleWithLeftRightImageView>().first { it.title == main.getString(R.string.usage_history) }.performClick()
        // row is a view id such as R.id.ctaCallUsage, which picks the kind of history to open.
        StubBackend.idleUntil { main.findViewById<View>(row)?.isShown == true }
        main.findViewById<View>(row).performClick()
        return main
    }

    @Test
    fun callAndTextMonthsShowTheirCountsAndDurations() {
        // Kim's twelve calls of this month last 61 to 72 seconds: 798 s in all.
        val main = usageHistory("kim.citizen@mail.example", "0412 012 001", R.id.ctaCallUsage)
        // The month heading is the full English month name and four-digit year of the current UTC
        // month, so the expectation follows the clock.
        val month = YearMonth.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
        // The plural for 12 calls is joined straight to the total: 61 + 62 + … + 72 = 798 s, which
        // is 780 s (13 m) plus 18 s, hence "13m 18s". containsAll therefore needs one shown text
        // equal to the joined string.
        val calls = main.resources.getQuantityString(R.plurals.call_usage_display, 12, 12) + main.getString(R.string.total_duration, "13m 18s")
        assertTrue("calls: " + texts(main.window.decorView), StubBackend.idleUntil { texts(main.window.decorView).containsAll(listOf(month, calls)) })

        // Back leaves the call history for the usage history rows, where the messages row is
        // opened next.
        main.onBackPressed()
        StubBackend.idleUntil { main.findViewById<View>(R.id.ctaMessagesUsage)?.isShown == true }
        main.findViewById<View>(R.id.ctaMessagesUsage).performClick()
        // One text this month selects the singular plural form.
        val text = main.resources.getQuantityString(R.plurals.text_usage_display, 1, 1)
        assertTrue("texts: " + texts(main.window.decorView), StubBackend.idleUntil { texts(main.window.decorView).containsAll(listOf(month, text)) })
    }

    @Test
    fun aMonthsItemisedCallsLoadTheirSecondPage() {
        // Kim's twelve calls of this month, newest first: the first page's ten last 61 to 70 s, the second page's 71 and 72 s.
        val main = usageHistory("kim.citizen@mail.example", "0412 012 001", R.id.ctaCallUsage)
        val month = YearMonth.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH))
        // The month row is found by its title. The tap goes to its parent, the view that takes the
        // click.
        val row = { StubBackend.views(main.window.decorView).firstOrNull { it is TitleSubtitleWithLeftRightImageView && it.isShown && it.title == month } }
        // The itemised list is a fragment of the nav host, and its texts are read from its own
        // dialog window, not the activity's.
        val itemised = { main.navHostFragment.childFragmentManager.fragments.filterIsInstance<StrategicPrepaidItemisedUsageHistoryFragment>().firstOrNull() }
        val shown = { itemised()?.dialog?.window?.decorView?.let { texts(it) } ?: emptyList() }
        val loadMore = { itemised()?.binding?.usageHistoryLoadMoreButton?.takeIf { it.isShown } }
        assertTrue("months: " + texts(main.window.decorView), StubBackend.idleUntil {
            // Clicking only while no fragment exists keeps a repeated check from opening a second
            // one.
            if (itemised() == null) (row()?.parent as? View)?.performClick()
            itemised() != null
        })
        // The first page holds ten calls, from 1m 1s (61 s) to 1m 10s (70 s), with the load more
        // button visible.
        assertTrue("first page: " + shown(), StubBackend.idleUntil { shown().containsAll(listOf("1m 1s", "1m 10s")) && loadMore() != null })
        // 71 s is not shown yet, which confirms the first page stops at ten.
        assertTrue("first page: " + shown(), "1m 11s" !in shown())
        assertTrue("load more: " + shown(), (loadMore() as? TextView)?.text?.toString() == main.getString(R.string.load_more))
        assertTrue("second page: " + shown(), StubBackend.idleUntil {
            // Clicks whenever the button is still shown. Both pages must then be on screen
            // together, so the first page has to stay.
            loadMore()?.performClick()
            shown().containsAll(listOf("1m 1s", "1m 10s", "1m 11s", "1m 12s"))
        })
    }

    @Test
    fun aServiceWithNoUsageShowsTheEmptyHistory() {
        // Ray's service has no data records, so the history shows the empty message.
        val main = usageHistory("ray.citizen@mail.example", "0412 012 002", R.id.ctaDataUsage)
        val empty = main.getString(R.string.no_data_records_to_display)
        assertTrue("history: " + texts(main.window.decorView), StubBackend.idleUntil { empty in texts(main.window.decorView) })
    }
}
