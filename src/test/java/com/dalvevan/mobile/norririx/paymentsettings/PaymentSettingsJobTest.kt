package com.dalvevan.mobile.norririx.paymentsettings

import android.content.DialogInterface
import android.telephony.TelephonyManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.billing.payment.SubscriptionPagerFragment
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.bills.AddPaymentMethodFragment
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.recharge.RechargeFragment
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.views.SymetiaEditText
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import com.symetia.designsystem.util.Dialogs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Year

@RunWith(RobolectricTestRunner::class)
class PaymentSettingsJobTest {

    @After
    fun releaseApp() {
        freshApp()
    }

    /** Two digits of a year that is still to come. */
    private val comingYear = "%02d".format((Year.now().value + 2) % 100)

    private fun texts(view: View?) = view?.let { StubBackend.shownTexts(it) }.orEmpty()

    private fun cardEnding(main: MainActivity, last4: String) = main.getString(R.string.card_ending, last4)

    /** Alex signs in, opens the Recharge tab and its payment settings; gives the activity, the screen and the stub. */
    private fun openPaymentSettings(): Triple<MainActivity, PaymentSettingsFragment, String> {
        shadowOf(freshApp().getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val (main, stub) = StubBackend.signedInMain()
        main.binding.bottomNavigationView.selectedItemId = R.id.rechargeDest
        assertTrue(StubBackend.idleUntil { main.findViewById<View>(R.id.paymentSettings)?.isShown == true })
        val settings = { main.navHostFragment.childFragmentManager.primaryNavigationFragment as? PaymentSettingsFragment }
        // Tapped again while the Recharge tab is still on top (a tap before it has settled can be lost).
        assertTrue(texts(main.window.decorView).toString(), StubBackend.idleUntil {
            (main.navHostFragment.childFragmentManager.primaryNavigationFragment as? RechargeFragment)?.takeIf { it.isResumed }
                ?.view?.findViewById<View>(R.id.paymentSettings)?.performClick()
            texts(settings()?.view).contains(cardEnding(main, "1111")) })
        return Triple(main, settings()!!, stub)
    }

    private fun pager(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<SubscriptionPagerFragment>().lastOrNull()

    private fun tile(settings: PaymentSettingsFragment, text: String) = StubBackend.views(settings.requireView())
        .filterIsInstance<TitleSubtitleWithLeftRightImageView>().firstOrNull { texts(it).contains(text) }

    /** Opens the add-card form from payment settings and waits until it holds the gateway client. */
    private fun openForm(main: MainActivity, settings: PaymentSettingsFragment): AddPaymentMethodFragment {
        settings.requireView().findViewById<View>(R.id.addPaymentMethod).performClick()
        var form: AddPaymentMethodFragment? = null
        assertTrue(StubBackend.idleUntil {
            form = pager(main)?.childFragmentManager?.fragments?.filterIsInstance<AddPaymentMethodFragment>()?.firstOrNull()
            form?.braintreeClient != null
        })
        return form!!
    }

    /** Types a card into the form and submits it. */
    private fun submitCard(form: AddPaymentMethodFragment, number: String, expiry: String, securityCode: String = "123") {
        val view = form.requireView()
        view.findViewById<SymetiaEditText>(R.id.cardNumber).inputText = number
        view.findViewById<SymetiaEditText>(R.id.expiryDate).inputText = expiry
        view.findViewById<SymetiaEditText>(R.id.securityCode).inputText = securityCode
        view.findViewById<View>(R.id.submit).performClick()
    }

    /** Taps Remove on the open card, then Remove in the dialog that asks to confirm. */
    private fun confirmRemoval(main: MainActivity) {
        val pager = pager(main)!!
        pager.requireView().findViewById<View>(R.id.removeCardBtn).performClick()
        var confirm: Dialogs? = null
        assertTrue(StubBackend.idleUntil { confirm = pager.childFragmentManager.findFragmentByTag("remove_card_alert_dialog") as Dialogs?; confirm?.dialog != null })
        (confirm!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun savedLast4s(stub: String): List<String> =
        Regex("\"username\":\"alex.citizen@mail.example\".*?\"paymentMethods\":\\[(.*?)]").find(URL(stub + "stub/state").readText())!!
            .groupValues[1].let { cards -> Regex("\"last4\":\"(\\d{4})\"").findAll(cards).map { it.groupValues[1] }.toList() }

    @Test
    fun aCardAddedIsSavedAtTheStubAndShowsInTheList() {
        val (main, settings, stub) = openPaymentSettings()
        submitCard(openForm(main, settings), "5105105105105100", "12/$comingYear")
        // The snackbar first (it shows for a few seconds), then the list as the stub gives it again.
        assertTrue(StubBackend.idleUntil { texts(main.window.decorView).contains(main.getString(R.string.payment_method_update_successful_text)) })
        assertTrue(StubBackend.idleUntil { tile(settings, cardEnding(main, "5100")) != null })
        assertTrue(savedLast4s(stub).contains("5100"))
    }

    @Test
    fun aCardRemovedIsGoneFromTheStubAndTheList() {
        val (main, settings, stub) = openPaymentSettings()
        tile(settings, cardEnding(main, "4444"))!!.performClick()
        assertTrue(StubBackend.idleUntil { pager(main)?.view?.findViewById<View>(R.id.removeCardBtn)?.isShown == true })
        confirmRemoval(main)

        // The list comes back from the stub without it.
        assertTrue(StubBackend.idleUntil { tile(settings, cardEnding(main, "1111")) != null && tile(settings, cardEnding(main, "4444")) == null })
        assertFalse(savedLast4s(stub).contains("4444"))
    }

    @Test
    fun aCardPayingForAnAutoRechargeIsNotRemovedAndTheSnackbarSaysSo() {
        val (main, settings, stub) = openPaymentSettings()
        tile(settings, cardEnding(main, "1111"))!!.performClick()
        assertTrue(StubBackend.idleUntil { pager(main)?.view?.findViewById<View>(R.id.removeCardBtn)?.isShown == true })
        confirmRemoval(main)

        // The modal closes and the snackbar shows on the main screen's bottom bar.
        assertTrue(StubBackend.idleUntil { texts(main.window.decorView).contains(main.getString(R.string.remove_card_error)) })
        assertTrue(savedLast4s(stub).contains("1111"))
    }

    @Test
    fun theFormRefusesABadNumberOrAPastExpiryWithoutAnyCall() {
        val (main, settings, stub) = openPaymentSettings()
        val form = openForm(main, settings)
        val number = form.requireView().findViewById<SymetiaEditText>(R.id.cardNumber)
        val expiry = form.requireView().findViewById<SymetiaEditText>(R.id.expiryDate)

        // A number that fails the check digit.
        submitCard(form, "4111111111111112", "12/$comingYear")
        StubBackend.idleUntil(2) { false }
        assertEquals(main.getString(R.string.error_textfield_credit_card_number), number.helperView.text.toString())
        // A month that has passed.
        submitCard(form, "4111111111111111", "01/20")
        StubBackend.idleUntil(2) { false }
        assertEquals(main.getString(R.string.invalid_entry_enter_real_date), expiry.helperView.text.toString())

        // Nothing was sent: the form is still there, filled in, and the stub holds Alex's cards as they were.
        assertEquals(AddPaymentMethodFragment.ContentMode.INITIAL, form.contentMode)
        assertEquals("4111111111111111", number.inputText)
        assertEquals(listOf("1111", "0005", "4444"), savedLast4s(stub))
    }

    @Test
    fun aCardAlreadySavedGetsTheDuplicateMessage() {
        val (main, settings, _) = openPaymentSettings()
        val form = openForm(main, settings)
        // Alex's Visa ending 1111, expiring 08/29, is saved already.
        submitCard(form, "4111111111111111", "08/29")
        assertTrue(StubBackend.idleUntil { texts(form.view).contains("This card is already saved") })
    }

    @Test
    fun aDeclinedCardGetsItsCodesMessage() {
        val (main, settings, stub) = openPaymentSettings()
        val form = openForm(main, settings)
        // On the stub's refusal list as declined (3001).
        submitCard(form, "4000111111111115", "12/$comingYear")
        assertTrue(StubBackend.idleUntil { texts(form.view).contains(main.getString(R.string.add_payment_issue_with_card_error_message)) })
        assertFalse(savedLast4s(stub).contains("0115"))
    }

    @Test
    fun expiredAndAmexCardsAreLeftOutWhereTheLoaderFiltersThem() {
        val (main, settings, _) = openPaymentSettings()
        // Payment settings leaves Amex out and keeps the expired Mastercard, marked expired, so that it can be removed.
        assertTrue(tile(settings, cardEnding(main, "0005")) == null)
        assertTrue(texts(tile(settings, cardEnding(main, "4444"))).contains(main.getString(R.string.expired, "02", "2021")))
        // The cards offered to pay with (saved-methods picker, auto recharge) go through the loader's filter.
        val loader = settings.paymentMethodViewModel
        val details = (loader.mutableResult.value as Resource.Data<PaymentMethodsDetails>).value
        assertEquals(listOf("tid-visa-1111"), loader.filterCreditCards(details.paymentMethodsWithoutAmex).map { it.tid })
    }
}
