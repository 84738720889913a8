/*
 * Follows the prepaid summary's options menu to the service settings screen and checks the caller
 * ID setting in three stages. The setting is saved to the stub and read back from its state, then
 * the screen must survive activity recreation from a parcelled saved state. The
 * ServiceSettingsFragment held in screen exposes hasChanges and cliOriginalState, which are read
 * before and after saving. The order matters: the switch is turned off and saved first, then
 * turned on without saving, so the restored screen must show on while its original state stays
 * off.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.test.platform.app.InstrumentationRegistry
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment
import com.symetia.android.myt.views.ServiceMYTCardView
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ServiceOptionsTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    @Test
    fun theSummarysOptionsMenuLeadsToServiceSettingsWhereAToggleIsSavedAndReadBack() {
        val (main, stub) = StubBackend.signedInMain()
        // This wait is not asserted; it lets the services screen show the 18.4GB figure before the
        // card is looked up.
        StubBackend.idleUntil { texts(main.window.decorView).contains(main.getString(R.string.remaining_data_format_template, "18.4GB")) }
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 000 101" in texts(it) }.performClick()

        // The prepaid summary's menu item in the activity's action bar, above the content.
        val bar = main.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        assertTrue(StubBackend.idleUntil { bar.menu.findItem(R.id.serviceSummaryOptions) != null })
        val content = main.findViewById<View>(R.id.mainContainer)
        // getLocationInWindow fills an [x, y] array, and index 1 takes the y of the bar and of the
        // content.
        val (barAt, contentAt) = IntArray(2).also { bar.getLocationInWindow(it) }[1] to IntArray(2).also { content.getLocationInWindow(it) }[1]
        // The content must start at or below the bar's bottom edge, and a zero-height bar fails,
        // so both an overlapping bar and a collapsed bar are caught.
        assertTrue("bar at $barAt, content at $contentAt", contentAt >= barAt + bar.height && bar.height > 0)

        // Picking it opens the service options modal.
        bar.menu.performIdentifierAction(R.id.serviceSummaryOptions, 0)
        val privacy = main.getString(R.string.view_your_privacy_settings)
        val options = { main.navHostFragment.childFragmentManager.fragments.filterIsInstance<ServiceSummaryOptionsFragment>().firstOrNull()?.view }
        assertTrue("options: " + main.navHostFragment.childFragmentManager.fragments,
            StubBackend.idleUntil { options()?.let { privacy in texts(it) } == true })
        // The modal must also be the navigation controller's current destination, not only an
        // added fragment.
        assertEquals(R.id.serviceSummaryOptionsDest, main.navHostFragment.navController.currentDestination?.id)

        // Its privacy settings: caller ID is on (the stub's "cli" setting); turned off and saved, the stub's INFO alert
        // shows as a snackbar and the settings are read again.
        StubBackend.views(options()!!).filterIsInstance<TitleSubtitleWithLeftRightImageView>().first { it.title == privacy }.performClick()
        val settings = { main.navHostFragment.childFragmentManager.primaryNavigationFragment as? ServiceSettingsFragment }
        assertTrue(StubBackend.idleUntil { settings()?.binding?.showCallerId?.isChecked() == true })
        val screen = settings()!!
        screen.binding.showCallerId.binding.switchView.performClick()
        // A single click on the switch must make the screen report unsaved changes before the
        // update button is pressed.
        assertTrue(screen.hasChanges)
        screen.binding.updateSettingsButton.performClick()

        assertTrue("after saving: " + texts(main.window.decorView),
            StubBackend.idleUntil { "Your settings have been updated." in texts(main.window.decorView) })
        val services = JSONObject(URL(stub + "stub/state").readText()).getJSONArray("services")
        // The stub stores the service id without spaces, unlike the shown 0412 000 101.
        val service = (0 until services.length()).map { services.getJSONObject(it) }.first { it.getString("serviceId") == "0412000101" }
        val cli = service.getJSONArray("settings").let { l -> (0 until l.length()).map { l.getJSONObject(it) } }.first { it.getString("name") == "cli" }
        assertEquals("false", cli.getString("currentValue"))
        // The condition never holds, so this only lets pending work run until the call gives up,
        // letting the reload after saving finish before the fields are read.
        StubBackend.idleUntil(5) { false }
        assertFalse(screen.hasChanges)
        assertFalse(screen.binding.showCallerId.isChecked())
        assertFalse(screen.cliOriginalState)

        // Turned on again but not saved, then the process ends: the screen comes back from its saved state, which
        // Android keeps written to a parcel, with the switch as it was left.
        screen.binding.showCallerId.binding.switchView.performClick()
        // Fills the bundle the way Android does when the activity's state is saved.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, it) }
        // Writing to a Parcel and rewinding to position 0 forces every saved value through
        // parcelling before it is read back.
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        // setup(Bundle) creates a new activity from that saved state with the same intent.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(parcel.readBundle(main.classLoader)).get()
        val restored = { again.navHostFragment.childFragmentManager.primaryNavigationFragment as? ServiceSettingsFragment }
        assertTrue(StubBackend.idleUntil { restored()?.view != null })
        // The restored switch shows the unsaved on state, while the original state stays false,
        // the value saved to the stub.
        assertTrue(restored()!!.binding.showCallerId.isChecked())
        assertFalse(restored()!!.cliOriginalState)
    }
}
