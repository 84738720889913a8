/*
 * Builds RechargeHistoryAdapter rows outside any RecyclerView by calling onCreateViewHolder and
 * onBindViewHolder directly, then works them through their view binding. One test advances
 * Robolectric's system clock between clicks to check the tax-invoice debounce. The other binds one
 * holder to two recharges in turn, to check that a reused row resets its payment-method views.
 */
package app.dashboard.strategicprepaid

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.ui.binding2.RechargeHistoryItemBinding
import app.util.GsonHolder
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.RechargeTransactions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Both callbacks are set before binding. The tax-invoice callback records each rechargeId
        // it receives, so the number of entries counts the accepted taps.
        val adapter = RechargeHistoryAdapter(true, listOf(recharge), canShowInvoice = true, hideDetails = true).apply {
            onReceiptDetailsClick = {}
            onTaxInvoiceClick = { asked += it }
        }
        // The parent's context is wrapped in R.style.AppTheme, so the row layout inflates with the
        // app theme rather than the bare application context.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val taxInvoice = RechargeHistoryItemBinding.bind(holder.itemView).taxInvoiceBtn
        // A device's uptime is far past the interval by the time the list shows.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))

        taxInvoice.performClick()
        // This tap comes 500 ms after the first, inside the 1.2 s window, so it is dropped and
        // asked still holds one id.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        taxInvoice.performClick()
        assertEquals(listOf("R-1"), asked)

        // This tap comes 500 + 1200 = 1700 ms after the accepted tap, past 1.2 s, so it reaches
        // onTaxInvoiceClick again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200))
        taxInvoice.performClick()
        assertEquals(listOf("R-1", "R-1"), asked)
    }

    @Test
    fun aRowReusedForAVoucherShowsItsPaymentMethodAfterAnUnavailableOne() {
        fun recharge(json: String) = GsonHolder.gson.fromJson("""{"rechargeId": "R-1", "crmSystem": "OTHER",
            "rechargeDateDisplay": {"longFormat": "1 March 2026"}, "rechargeExpiryDateDisplay": {"longFormat": "29 March 2026"},
            $json}""", RechargeTransactions::class.java)
        // The first recharge carries an alert, which the row shows through
        // paymentMethodUnavailable. The second is a voucher with a serial number.
        val unknown = recharge(""""type": "BANK", "alert": {"message": "Payment method unavailable"}""")
        val voucher = recharge(""""type": "VOUCHER", "voucherSerialNumber": "V-77"""")
        val adapter = RechargeHistoryAdapter(true, listOf(unknown, voucher), canShowInvoice = false, hideDetails = true).apply {
            onReceiptDetailsClick = {}
            onTaxInvoiceClick = {}
        }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, 0)
        // The binding is taken once from the holder's view. Both binds then change the same views,
        // as they would in a recycled row.
        val row = RechargeHistoryItemBinding.bind(holder.itemView)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, row.paymentMethodUnavailable.visibility)

        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, row.paymentMethodUnavailable.visibility)
        assertEquals(View.VISIBLE, row.paymentMethodIcon.visibility)
        assertEquals(View.VISIBLE, row.paymentMethodInfo.visibility)
        // Only the ending is checked, so any label placed before the serial number does not affect
        // the result.
        assertTrue(row.paymentMethodInfo.text.endsWith("V-77"))
    }
}
