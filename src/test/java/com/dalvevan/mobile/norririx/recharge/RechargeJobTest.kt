package com.dalvevan.mobile.norririx.recharge

import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.paymentsettings.PaymentSettingsFragment
import com.dalvevan.mobile.norririx.serviceplan.prepaid.RechargeHistoryFragment
import com.symetia.android.myt.views.ServiceMYTCardView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {

    /** Lets go of the database and WorkManager this test opened, for tests after it that open none anew. */
    @After
    fun releaseApp() {
        freshApp()
    }

    private fun views(view: View) = StubBackend.views(view)

    private fun texts(main: MainActivity) = StubBackend.shownTexts(main.window.decorView)

    /** Alex signs in on the stub of [dataFile], opens the Recharge tab and taps its card; gives the stub and the screen. */
    private fun openServiceSheet(dataFile: File): Triple<String, MainActivity, RechargeFragment> {
        // A device without a SIM (a SIM of another network would show the unsupported-SIM error instead).
        shadowOf(freshApp().getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val (main, stub) = StubBackend.signedInMain(dataFile = dataFile, shown = "0412 000 202")
        main.binding.bottomNavigationView.selectedItemId = R.id.rechargeDest
        // Alex has two services, so the card offers to pick one of them.
        assertTrue(texts(main).toString(), StubBackend.idleUntil { texts(main).contains(main.getString(R.string.recharge_one_of_service_balances)) })
        main.findViewById<View>(R.id.rechargeCard).performClick()
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        return Triple(stub, main, main.navHostFragment.childFragmentManager.primaryNavigationFragment as RechargeFragment)
    }

    private fun row(recharge: RechargeFragment, number: String): View? = recharge.servicesBottomSheet?.view?.let { views(it) }.orEmpty()
        .firstOrNull { it.id == R.id.secondaryItem && views(it).any { v -> v is TextView && v.text.toString() == number } }

    private fun pick(main: MainActivity, recharge: RechargeFragment, number: String): Uri? {
        row(recharge, number)!!.performClick()
        var opened: Uri? = null
        StubBackend.idleUntil { opened = shadowOf(main).nextStartedActivityForResult?.intent?.data; opened != null }
        return opened
    }

    @Test
    fun rechargeTabListsTheServicesAndOpensTheStubsPaymentLink() {
        val (stub, main, recharge) = openServiceSheet(File("stubs/server/data.json"))
        StubBackend.idleUntil(5) { row(recharge, "0412 000 202") != null }
        assertTrue(row(recharge, "0412 000 101") != null && row(recharge, "0412 000 202") != null)

        // Picking a service asks the stub for a tokenised payment link and opens it (signed on, for the owner).
        val opened = pick(main, recharge, "0412 000 202")
        val payUrl = opened?.getQueryParameter("TargetResource")
        assertTrue("opened: $opened", payUrl?.startsWith(stub + "pay/") == true)
        val state = URL(stub + "stub/state").readText()
        assertTrue(state, Regex("\"token\":\"${payUrl!!.substringAfterLast('/')}\"[^}]*\"serviceId\":\"0412000202\"").containsMatchIn(state))
    }

    @Test
    fun aRefusedRechargeOpensTheCmsRechargePageInstead() {
        // Alex's first service suspended: the stub refuses its payment link (422), and the app sends him to the CMS page.
        val text = File("stubs/server/data.json").readText()
        val at = text.indexOf("\"status\": \"ACTIVE\"", text.indexOf("\"serviceId\": \"0412000101\""))
        val data = File.createTempFile("recharge", ".json").apply { deleteOnExit() }
        data.writeText(text.substring(0, at) + "\"status\": \"SUSPENDED\"" + text.substring(at + 18))
        val (_, main, recharge) = openServiceSheet(data)
        StubBackend.idleUntil(5) { row(recharge, "0412 000 101") != null }

        val opened = pick(main, recharge, "0412 000 101")
        assertTrue("opened: $opened", opened.toString().startsWith("https://shop.example/recharge"))
    }

    @Test
    fun aPaidRechargeShowsInTheHistoryWithItsReceiptAndTaxInvoice() {
        val (stub, main, recharge) = openServiceSheet(File("stubs/server/data.json"))
        StubBackend.idleUntil(5) { row(recharge, "0412 000 101") != null }
        // The host plays the browser on the stub's pay page: the $150 recharge, paid with Alex's Visa.
        val payUrl = pick(main, recharge, "0412 000 101")!!.getQueryParameter("TargetResource")!!
        val paid = (URL(payUrl).openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write("product=RCH150&tid=tid-visa-1111".toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        val rechargeId = Regex("Reference (RC-[A-Za-z0-9]+)").find(paid)!!.groupValues[1]

        // Services, whose cards keep the usage they loaded (for a minute) until the list is pulled down a minute on.
        main.binding.bottomNavigationView.selectedItemId = R.id.servicesDest
        assertTrue(texts(main).toString(), StubBackend.idleUntil { texts(main).count { it.endsWith("GB") } >= 2 })
        Thread.sleep(61_000)
        StubBackend.pull(main.findViewById(R.id.servicesRecyclerView))
        val paidFor = main.getString(R.string.remaining_data_format_template, "218.4GB")
        assertTrue(texts(main).toString(), StubBackend.idleUntil { texts(main).contains(paidFor) })

        // The service's summary, then its recharge history (24 months, the stub's toggle).
        views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 000 101" in StubBackend.shownTexts(it) }.performClick()
        // The row acts once the summary holds the account (tapped again until it opens the history).
        assertTrue(texts(main).toString(), StubBackend.idleUntil {
            historyRow(main)?.performClick()
            main.navHostFragment.childFragmentManager.primaryNavigationFragment is RechargeHistoryFragment })
        val amount = main.getString(R.string.dollar_amount, "150.00")
        assertTrue(texts(main).toString(), StubBackend.idleUntil { texts(main).contains(amount) })

        // Its receipt and tax invoice: the stub's PDFs saved in the cache folder and handed to a PDF viewer.
        val item = views(main.window.decorView).first { it.id == R.id.amount && (it as TextView).text == amount }.parent as View
        while (shadowOf(main).nextStartedActivity != null) Unit
        for ((button, file) in listOf(R.id.receiptBtn to "TX-$rechargeId.pdf", R.id.taxInvoiceBtn to "$rechargeId.pdf")) {
            item.findViewById<View>(button).performClick()
            var viewer: Intent? = null
            assertTrue(file, StubBackend.idleUntil { viewer = shadowOf(main).nextStartedActivity; viewer != null })
            assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer!!.action to viewer!!.type)
            val saved = File(main.cacheDir, file)
            assertEquals(FileProvider.getUriForFile(main, main.packageName + ".provider", saved), viewer!!.data)
            assertTrue(saved.readText().startsWith("%PDF") && saved.readText().contains(rechargeId))
        }
    }

    private fun historyRow(main: MainActivity): View? = views(main.window.decorView)
        .firstOrNull { it is TitleSubtitleWithLeftRightImageView && it.isShown && it.title == main.getString(R.string.recharge_history) }

    @Test
    fun ownersGetTheSomeoneElseTooltipAndPaymentSettings() {
        val (_, main, _) = openServiceSheet(File("stubs/server/data.json"))
        main.findViewById<View>(R.id.rechargeForSomeoneElse).performClick()
        StubBackend.idleUntil(2) { false }
        val tooltip = main.supportFragmentManager.findFragmentByTag("rechargeBottomSheet") as DialogFragment
        assertTrue(StubBackend.shownTexts(tooltip.dialog!!.window!!.decorView).contains(main.getString(R.string.recharge_for_someone_else_description)))
        tooltip.dismiss()

        main.findViewById<View>(R.id.paymentSettings).performClick()
        assertTrue(StubBackend.idleUntil { main.navHostFragment.childFragmentManager.primaryNavigationFragment is PaymentSettingsFragment })
    }

    @Test
    fun signedOutWithoutASimTheTabOffersToActivateOne() {
        shadowOf(freshApp().getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        StubBackend.pointAppAt(StubBackend.start())
        val main = StubBackend.launchMain()
        main.binding.bottomNavigationView.selectedItemId = R.id.rechargeDest
        assertTrue(StubBackend.idleUntil { main.findViewById<View>(R.id.activateSimCta)?.isShown == true && !main.findViewById<View>(R.id.rechargeScrollView).isShown })
    }
}
