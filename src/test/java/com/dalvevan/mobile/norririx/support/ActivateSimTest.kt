/*
 * Tests the Support tab's SIM activation flow against the stub backend. openActivation switches
 * the bottom navigation to Support and taps the activate-SIM row. shownForm finds the newest
 * ActivateSimFragment in the pager, and activate types a SIM number, presses the button and lets
 * pending work run. The stub's state text shows whether a request arrived: simActivations must be
 * absent after a refused attempt, and the submitted simSerialNum must appear after an accepted
 * one.
 */
package com.dalvevan.mobile.norririx.support

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.zalvilia.ActivateSimFragment
import app.zalvilia.ActivateSimPagerFragment
import app.zalvilia.MobileServiceListFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.support.zalvilia.ActivateSimConfirmationFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ActivateSimTest {

    /** The Support tab of [main] with its activate-SIM row tapped: the activation modal. */
    private fun openActivation(main: MainActivity): Pair<SupportFragment, ActivateSimPagerFragment> {
        main.binding.bottomNavigationView.selectedItemId = R.id.supportDest
        // The result is not asserted; the cast on the next line throws if Support is not the
        // primary fragment by then.
        StubBackend.idleUntil(5) { main.navHostFragment.childFragmentManager.primaryNavigationFragment is SupportFragment }
        val support = main.navHostFragment.childFragmentManager.primaryNavigationFragment as SupportFragment
        val row = support.binding.helpListItems.activateSim
        assertTrue(row.isShown)
        row.performClick()
        // The modal is found by the tag activate_sim_page in Support's child fragment manager; the
        // cast below fails if it is still missing.
        StubBackend.idleUntil(5) { support.childFragmentManager.findFragmentByTag("activate_sim_page")?.view != null }
        return support to support.childFragmentManager.findFragmentByTag("activate_sim_page") as ActivateSimPagerFragment
    }

    private fun shownForm(pager: ActivateSimPagerFragment): ActivateSimFragment {
        StubBackend.idleUntil(5) { pager.childFragmentManager.fragments.lastOrNull { it is ActivateSimFragment }?.view != null }
        // last picks the most recently added form, since the pager can hold more than one, as it
        // does in the second test.
        return pager.childFragmentManager.fragments.last { it is ActivateSimFragment } as ActivateSimFragment
    }

    private fun activate(form: ActivateSimFragment, sim: String) {
        form.binding.simNumberTf.setInputValue(sim)
        form.binding.activateButton.performClick()
        // The condition never holds, so the call only lets queued work run until its limit; its
        // result is ignored.
        StubBackend.idleUntil(2) { false }
    }

    @Test
    fun simActivatedForAnOwnerShowsTheConfirmation() {
        val (main, stub) = StubBackend.signedInMain()
        val (_, pager) = openActivation(main)

        // Alex owns both services: the list shows them as rows, and the first is picked.
        val rows = { pager.childFragmentManager.fragments.firstOrNull { it is MobileServiceListFragment }?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mobileServicesRecyclerView) }
        // Two rows, one for each owned service, must be bound before the first is tapped.
        assertTrue(StubBackend.idleUntil { rows()?.childCount == 2 })
        val list = rows()!!
        assertTrue(StubBackend.shownTexts(list).contains("0412 000 101"))
        list.getChildAt(0).performClick()
        val form = shownForm(pager)

        // A SIM number that is not 13 digits is refused by its field; nothing reaches the stub.
        activate(form, "89610000")
        // The eight-digit number fails the field's check, and the state must still lack
        // simActivations, showing no request was sent.
        assertTrue(StubBackend.shownTexts(form.binding.simNumberTf).contains(main.getString(R.string.error_textfield_sim_number)))
        assertFalse(URL(stub + "stub/state").readText().contains("simActivations"))

        activate(form, "8961000000999")
        // The serial is searched for with its exact quoted key and value, as compact JSON with no
        // spaces.
        assertTrue(StubBackend.idleUntil { URL(stub + "stub/state").readText().contains("\"simSerialNum\":\"8961000000999\"") })
        assertTrue(StubBackend.idleUntil(5) { main.navHostFragment.childFragmentManager.fragments.any { it is ActivateSimConfirmationFragment } })
        val confirmation = main.navHostFragment.childFragmentManager.fragments.first { it is ActivateSimConfirmationFragment } as DialogFragment
        // Lets the dialog lay out its text before its window is read.
        StubBackend.idleUntil(2) { false }
        assertTrue(StubBackend.shownTexts(confirmation.dialog!!.window!!.decorView).contains("8961000000999"))
    }

    @Test
    fun aServiceWithoutTheUsersAuthorityGetsTheStubsRefusal() {
        // Sam owns 0412 000 303 and has limited authority on 0412 000 101.
        val (main, stub) = StubBackend.signedInMain("sam.citizen@mail.example")
        val (support, pager) = openActivation(main)
        shownForm(pager)

        // A form for 101, as the list would open it had it offered that service: the stub refuses, and the screen says so.
        pager.showFragment(ActivateSimFragment().apply {
            // The service comes from the Support fragment's own list, so the form gets the object
            // for 0412000101 that the app loaded.
            arguments = Bundle().apply { putParcelable("param_service", support.services.first { it.serviceId == "0412000101" }) }
        })
        StubBackend.idleUntil(2) { false }
        val form = shownForm(pager)
        activate(form, "8961000000999")
        val refused = StubBackend.idleUntil {
            // Any showing dialog in the pager counts, and its text is then checked against the
            // generic error message.
            pager.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }
        }
        assertTrue(refused)
        val dialog = pager.childFragmentManager.fragments.first { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment
        assertTrue(StubBackend.shownTexts(dialog.dialog!!.window!!.decorView).contains(main.getString(R.string.activate_sim_something_went_wrong)))
        assertFalse(URL(stub + "stub/state").readText().contains("simActivations"))
    }
}
