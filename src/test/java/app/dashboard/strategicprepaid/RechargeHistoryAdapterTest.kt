package app.dashboard.strategicprepaid

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.ui.binding2.RechargeHistoryItemBinding
import app.util.GsonHolder
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.RechargeTransactions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * On the recharge history list, the tax-invoice button of a recharge (clickWithDebounce, 1.2 s) asks for that
 * invoice once however fast it is tapped, and again once that time has passed.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeHistoryAdapterTest {

    @Test
    fun repeatedTapsWithinTheDebounceAskForTheTaxInvoiceOnce() {
        val recharge = GsonHolder.gson.fromJson("""{"rechargeId": "R-1", "type": "VOUCHER", "crmSystem": "OTHER",
            "rechargeDateDisplay": {"longFormat": "1 March 2026"}, "rechargeExpiryDateDisplay": {"longFormat": "29 March 2026"},
            "receiptAvailable": true, "taxInvoiceAvailable": true}""", RechargeTransactions::class.java)
        val asked = mutableListOf<String>()
        val adapter = RechargeHistoryAdapter(true, listOf(recharge), canShowInvoice = true, hideDetails = true).apply {
            onReceiptDetailsClick = {}
            onTaxInvoiceClick = { asked += it }
        }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val taxInvoice = RechargeHistoryItemBinding.bind(holder.itemView).taxInvoiceBtn
        // A device's uptime is far past the interval by the time the list shows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))

        taxInvoice.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        taxInvoice.performClick()
        assertEquals(listOf("R-1"), asked)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1200))
        taxInvoice.performClick()
        assertEquals(listOf("R-1", "R-1"), asked)
    }
}
