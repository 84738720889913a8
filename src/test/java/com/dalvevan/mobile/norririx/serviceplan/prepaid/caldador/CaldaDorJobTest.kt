package com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import app.deeplink.DeepLinkRegistry
import app.recharge.NoAccessPermissionFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.offMain
import com.dalvevan.mobile.norririx.data.provided
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.main.StubBackend.dataWith
import com.dalvevan.mobile.norririx.recharge.RechargeFragment
import com.symetia.android.myt.services.repository.BaseDatabase
import com.symetia.android.myt.views.MyTOfferSelectionCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CaldaDorJobTest {

    @After
    fun releaseApp() {
        freshApp()
    }

    private val data = File("stubs/server/data.json")

    private fun views(view: View) = StubBackend.views(view)

    private fun texts(main: MainActivity) = StubBackend.shownTexts(main.window.decorView)

    /** The screen on top of the navigation host (a dialog destination included). */
    private fun top(main: MainActivity): Fragment? = main.navHostFragment.childFragmentManager.fragments.lastOrNull()

    /** [user] signs in on the stub of [dataFile] and opens the Recharge tab; gives the activity and the stub. */
    private fun rechargeTab(user: String, dataFile: File = data, shown: String = "0412 000 202"): Pair<MainActivity, String> {
        shadowOf(freshApp().getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val (main, stub) = StubBackend.signedInMain(user, dataFile, shown)
        main.binding.bottomNavigationView.selectedItemId = R.id.rechargeDest
        assertTrue(texts(main).toString(), StubBackend.idleUntil { main.findViewById<View>(R.id.caldaDor)?.isShown == true })
        return main to stub
    }

    /** Taps auto recharge on the Recharge tab and, in the sheet of services, [number]. */
    private fun autoRecharge(main: MainActivity, number: String) {
        val recharge = main.navHostFragment.childFragmentManager.primaryNavigationFragment as RechargeFragment
        val row = { recharge.servicesBottomSheet?.view?.let { views(it) }.orEmpty()
            .firstOrNull { it.id == R.id.caldaDorServiceItemView && views(it).any { v -> v is TextView && v.text.toString() == number } } }
        // Tapped once the tab has resumed (resuming dismisses an open sheet), and again while no sheet shows.
        assertTrue(StubBackend.idleUntil {
            if (recharge.isResumed && recharge.servicesBottomSheet?.isAdded != true) main.findViewById<View>(R.id.caldaDor).performClick()
            row() != null
        })
        row()!!.performClick()
        StubBackend.idleUntil(1) { false }
    }

    /** The auto recharge of [serviceId] in the stub's state: null when off. */
    private fun stubAutoRecharge(stub: String, serviceId: String): String? =
        Regex("\"serviceId\":\"$serviceId\"[^{}]*\"autoRecharge\":(null|\\{[^}]*\\})").find(URL(stub + "stub/state").readText())!!
            .groupValues[1].takeUnless { it == "null" }

    private fun debug(main: MainActivity): String = top(main)?.let { f -> f.javaClass.simpleName + " " + f.view?.let { v -> views(v).filter { it is TextView }.map { (it as TextView).text.toString() + (if (it.isShown) "" else "(hidden)") } } } + " nav: " + main.navHostFragment.childFragmentManager.fragments.map { it.javaClass.simpleName } + " act: " + main.supportFragmentManager.fragments.map { it.javaClass.simpleName }

    private fun message(main: MainActivity) = (top(main) as? CaldaDorValidationsFragment)?.binding?.message?.text?.toString()

    @Test
    fun autoRechargeIsManagedAndTurnedOff() {
        val (main, stub) = rechargeTab("alex.citizen@mail.example")

        // Alex's first service has auto recharge: its manage screen shows the agreement's card (his Visa).
        autoRecharge(main, "0412 000 101")
        assertTrue(debug(main), StubBackend.idleUntil {
            (top(main) as? ManageCaldaDorFragment)?.binding?.viewCaldaDorAmountBottom?.paymentMethodText?.let { it.isShown && "1111" in it.text } == true })

        // Turned off, after the confirmation; the app goes back to the Recharge tab.
        turnOff(main, stub)
        assertTrue(debug(main), StubBackend.idleUntil { top(main) is RechargeFragment })
    }

    /** On the manage screen shown, turns the auto recharge off and confirms it; it is off in the stub's state then. */
    private fun turnOff(main: MainActivity, stub: String) {
        (top(main) as ManageCaldaDorFragment).binding.viewCaldaDorAmountBottom.turnOffActionButton.performClick()
        StubBackend.idleUntil(1) { false }
        val confirm = main.supportFragmentManager.findFragmentByTag("turn_off_auto_recharge") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(StubBackend.idleUntil { stubAutoRecharge(stub, "0412000101") == null })
    }

    @Test
    fun autoRechargeIsSetUpWithASavedCard() {
        // Alex's first service without auto recharge.
        val (main, stub) = rechargeTab("alex.citizen@mail.example", dataWith(
            Regex("\"autoRecharge\": \\{\"productId\": \"RCH30\"[^}]*\\}") to "\"autoRecharge\": null"))

        // The offers (one card a recharge product), what one includes, then that one with the saved card.
        autoRecharge(main, "0412 000 101")
        val cards = { views(main.window.decorView).filterIsInstance<MyTOfferSelectionCardView>().filter { it.isShown } }
        assertTrue(debug(main), StubBackend.idleUntil { top(main) is CaldaDorOffersFragment && cards().size == 3 })
        val card = cards().first { v -> StubBackend.shownTexts(v).any { "80" in it && "49" in it } }
        card.onSecondaryCTAClickListener!!.invoke()
        assertTrue(StubBackend.idleUntil { top(main) is CaldaDorOffersBottomSheetFragment })
        val included = top(main) as CaldaDorOffersBottomSheetFragment
        assertTrue(StubBackend.shownTexts(included.binding.root).contains("Calls to 15 countries"))
        included.dismiss()
        StubBackend.idleUntil(1) { false }
        card.onPrimaryCTAClickListener!!.invoke()
        assertTrue(debug(main), StubBackend.idleUntil { (top(main) as? SetupNewCaldaDorFragment)?.binding?.paymentMethodText?.let { it.isShown && "1111" in it.text } == true })
        (top(main) as SetupNewCaldaDorFragment).binding.confirmAndSet.performClick()
        assertTrue(debug(main), StubBackend.idleUntil { top(main) is CaldaDorSuccessModalFragment })
        assertEquals("RCH49", Regex("\"productId\":\"([^\"]+)\"").find(stubAutoRecharge(stub, "0412000101")!!)!!.groupValues[1])

        // Back on the sheet; an hour on (the holdings' cache window: here the saved holdings are made an hour older), a
        // pull on Services fetches the holdings again, and the Recharge tab's auto recharge then opens the manage screen.
        @Suppress("DEPRECATION") (top(main) as CaldaDorSuccessModalFragment).dialog!!.onBackPressed()
        assertTrue(debug(main), StubBackend.idleUntil { top(main) is RechargeFragment })
        main.binding.bottomNavigationView.selectedItemId = R.id.servicesDest
        assertTrue(StubBackend.idleUntil { main.findViewById<View>(R.id.servicesRecyclerView)?.isShown == true })
        StubBackend.idleUntil(2) { false }
        ageSavedHoldings(main)
        StubBackend.pull(main.findViewById(R.id.servicesRecyclerView))
        StubBackend.idleUntil(3) { false }
        main.binding.bottomNavigationView.selectedItemId = R.id.rechargeDest
        assertTrue(StubBackend.idleUntil { main.findViewById<View>(R.id.caldaDor)?.isShown == true })
        autoRecharge(main, "0412 000 101")
        assertTrue(debug(main), StubBackend.idleUntil { top(main) is ManageCaldaDorFragment })
        turnOff(main, stub)
    }

    /** Dates the customer holdings in the app's cache an hour and a minute back, as that much time passing would. */
    private fun ageSavedHoldings(main: MainActivity) = offMain {
        val database = (main.application as NorriRixApp).component.provided<BaseDatabase>("databaseProvider")
        val keys = database.openHelper.readableDatabase.query("SELECT key FROM service_cache WHERE key LIKE ?", arrayOf("%customer-holdings%"))
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        check(keys.isNotEmpty())
        for (row in keys.mapNotNull { database.serviceDao().getByKey(it) })
            database.serviceDao().put(row.copy(value = Regex("\"dateCreatedTimeStamp\":(\\d+)").replace(row.value) {
                "\"dateCreatedTimeStamp\":${it.groupValues[1].toLong() - 61 * 60_000L}" }))
    }

    @Test
    fun autoRechargeIsRefusedWhileTheRechargeExpiresWithin24Hours() {
        val (main, _) = rechargeTab("alex.citizen@mail.example")
        // The Travel phone's recharge ends within a day of the stub's start.
        autoRecharge(main, "0412 000 202")
        assertTrue(texts(main).toString(), StubBackend.idleUntil { message(main) == main.getString(R.string.auto_recharge_expiring) })
    }

    @Test
    fun anExpiredRechargeHasNoAutoRechargeAndItCannotBeTurnedOffInsideTheLastDay() {
        // Alex's first service's last recharge long expired; the Travel phone (ending within a day) with auto recharge on.
        val (main, stub) = rechargeTab("alex.citizen@mail.example", dataWith(
            Regex("(\"id\": \"RH-1003\", \"product\": \"RCH30\", \"at\": )\"@-14d\"") to "$1\"@-40d\"",
            Regex("\"irChannel\": \"EMAIL\", \"autoRecharge\": null") to
                "\"irChannel\": \"EMAIL\", \"autoRecharge\": {\"productId\": \"RCH49\", \"amount\": 49, \"paymentAgreementId\": \"PA-000001\"}"))
        autoRecharge(main, "0412 000 101")
        assertTrue(texts(main).toString(), StubBackend.idleUntil { message(main) == main.getString(R.string.auto_recharge_no_active_recharge) })

        main.navHostFragment.navController.navigateUp()
        assertTrue(StubBackend.idleUntil { top(main) is RechargeFragment && main.findViewById<View>(R.id.caldaDor)?.isShown == true })
        autoRecharge(main, "0412 000 202")
        assertTrue(debug(main), StubBackend.idleUntil { top(main) is ManageCaldaDorFragment })
        (top(main) as ManageCaldaDorFragment).binding.viewCaldaDorAmountBottom.turnOffActionButton.performClick()
        StubBackend.idleUntil(1) { false }
        val refused = top(main)!!.parentFragmentManager.findFragmentByTag("Dialogs") as DialogFragment
        assertTrue(StubBackend.shownTexts((refused.dialog as AlertDialog).window!!.decorView)
            .contains(main.getString(R.string.unable_to_turn_off_auto_recharge_message)))
        assertTrue(stubAutoRecharge(stub, "0412000202") != null)
    }

    @Test
    fun aNonOwnerIsRefused() {
        // Sam with limited authority on Alex's account alone.
        val (main, _) = rechargeTab("sam.citizen@mail.example", dataWith(
            Regex(",\\s*\\{\"customerAccountId\": \"CAC200002\", \"role\": \"ACCOUNT_OWNER\"[^}]*\\}") to ""))
        // Tapped again until the tab has loaded the account that the card checks.
        assertTrue(texts(main).toString(), StubBackend.idleUntil {
            if (message(main) == null) main.findViewById<View>(R.id.caldaDor).performClick()
            message(main) == main.getString(R.string.auto_recharge_authority_validation_message)
        })
        // The site's link to recharge one of Alex's services (the Recharge tab with the service's id) opens the no-access sheet.
        val path = DeepLinkRegistry().destinations.entries.first { it.value.destinationId == R.id.rechargeDest && it.value.queryArgName != null }.key
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.norririx.example$path?param=0412000101")))
        assertTrue(StubBackend.idleUntil { main.supportFragmentManager.fragments.any { it is NoAccessPermissionFragment } })
    }
}
