/*
 * Drives the developer settings screens under Robolectric. openSettings reaches
 * DeveloperSettingsActivity from the Profile tab by taking the intent that MainActivity started
 * and building that activity by hand. openOption goes one level further, through
 * DeveloperOptionsActivity, in the same way. The tests cover changing the API environment,
 * refreshing the FCM token, evaluating an A/B expression and overriding a feature toggle. For the
 * environment and toggle changes, the app is brought up again with freshApp().onCreate() and a new
 * MainActivity, so each change is checked as the next start sees it.
 */
package app.devsettings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.StubServerProcess
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.offMain
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeveloperSettingsTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    /** The developer settings, opened from the Profile tab's developer button. */
    private fun openSettings(main: MainActivity): DeveloperSettingsActivity {
        main.binding.bottomNavigationView.selectedItemId = R.id.profileDest
        // With a predicate that never holds, idleUntil idles for its full limit, so the Profile
        // screen is in place before its button is looked up.
        StubBackend.idleUntil(2) { false }
        main.findViewById<View>(R.id.developerPlaygroundButton).performClick()
        // Robolectric does not launch started activities. The shadow returns the intent, and its
        // class is checked before that activity is built.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(DeveloperSettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DeveloperSettingsActivity::class.java, intent).setup().visible().get()
    }

    /** The developer screen that the developer options' button [buttonId] opens. */
    private fun <T : Activity> openOption(settings: DeveloperSettingsActivity, buttonId: Int, screen: Class<T>): T {
        settings.binding.fourthActionButton.performClick()
        val options = Robolectric.buildActivity(DeveloperOptionsActivity::class.java,
            shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
        options.findViewById<View>(buttonId).performClick()
        return Robolectric.buildActivity(screen, shadowOf(options).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun settingsPointTheAppAtAMockUrlThatTheNextStartCalls() {
        val app = freshApp()
        // The first stub serves the app at start. Its log later shows that the restarted app made
        // no customer-holdings call to it.
        val first = StubServerProcess().apply { serve(app) }
        val settings = openSettings(StubBackend.launchMain())

        // Environment, MOCK, and the second stub's URL.
        val second = StubServerProcess()
        settings.binding.firstActionButton.performClick()
        val environments = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The MOCK entry is found by its adapter item rather than by position.
        environments.performItemClick(null, (0 until environments.count).first { environments.adapter.getItem(it) == "MOCK" }, 0)
        val urlDialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The URL dialog must hold exactly one EditText, or single() fails.
        StubBackend.views(urlDialog.window!!.decorView).filterIsInstance<EditText>().single().setText(second.url)
        urlDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Finishing with RESULT_OK is what the Profile screen acts on. The test then brings the
        // app up again itself.
        assertTrue(StubBackend.idleUntil { settings.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // On that result the profile ends the process; started again, the app signs in against the second stub.
        freshApp().onCreate()
        val main = StubBackend.launchMain()
        StubBackend.signIn(main, "alex.citizen@mail.example", "Passw0rd!")
        assertEquals(null, StubBackend.awaitServices(main, "0412 000 101", second.log))
        // The second stub's log is used as the failure message, so a failing run shows which
        // requests that stub received.
        assertTrue(second.log.toString(), second.log.any { "customer-holdings" in it })
        assertTrue(first.log.none { "customer-holdings" in it })
        first.stop()
        second.stop()
    }

    @Test
    fun theFcmTokenShowsAndIsRefreshedToANewOne() {
        freshApp()
        StubBackend.pointAppAt(StubBackend.start())
        val settings = openSettings(StubBackend.launchMain())
        assertTrue(StubBackend.idleUntil(5) { settings.binding.headerText.text.isNotEmpty() })
        // The token is read only once the header has text, and it is kept to compare against the
        // header after the refresh.
        val token = settings.binding.headerText.text.toString()

        settings.binding.sixthButton.performClick()
        // The wait ends only when the button is enabled and the header shows a different token.
        assertTrue(StubBackend.idleUntil(5) { settings.binding.sixthButton.isEnabled && settings.binding.headerText.text.toString() != token })
    }

    @Test
    fun abValidatorEvaluatesTheTypedExpression() {
        freshApp()
        StubBackend.pointAppAt(StubBackend.start())
        val main = StubBackend.launchMain()
        val validator = openOption(openSettings(main), R.id.abTestValidatorButton, DevAbTestValidatorActivity::class.java)

        // percentage>=0 holds for every bucket in 0..100, so the outcome turns on deviceType
        // alone. percentage<0 holds for none.
        validator.binding.inputField.setText("percentage>=0&&deviceType==phone")
        validator.binding.actionButton.performClick()
        assertTrue(StubBackend.idleUntil(5) { "Conditions met" in texts(validator.window.decorView) })
        validator.binding.inputField.setText("percentage<0")
        validator.binding.actionButton.performClick()
        assertTrue(StubBackend.idleUntil(5) { "Conditions failed" in texts(validator.window.decorView) })
    }

    @Test
    fun overridingAFeatureToggleOffHidesWhatItGuardsFromTheNextStart() {
        val key = "strategic_prepaid_sim_activation_replacement"
        fun simActivationShown(main: MainActivity): Boolean {
            main.binding.bottomNavigationView.selectedItemId = R.id.supportDest
            StubBackend.idleUntil(3) { false }
            // isShown is true only if the view and all its ancestors are visible, and a missing
            // view counts as hidden.
            return main.findViewById<View>(R.id.activateSim)?.isShown == true
        }
        val (main, _) = StubBackend.signedInMain()
        assertTrue(simActivationShown(main))

        // Override on, then the toggle's switch off, as a finger does.
        val overrides = openOption(openSettings(main), R.id.overrideFeatureTogglesButton, OverrideFeatureTogglesActivity::class.java)
        // The override switch goes on first. The row search below accepts only an enabled switch
        // whose text is the key.
        overrides.findViewById<View>(R.id.overrideToggleSwitch).performClick()
        StubBackend.idleUntil(2) { false }
        overrides.findViewById<EditText>(R.id.searchToggle).setText(key)
        val list = overrides.findViewById<View>(R.id.togglesContainerRecyclerView)
        val rows = {
            // Lays the list out, as the next frame would, so that it binds its rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            StubBackend.views(list).filterIsInstance<SwitchCompat>()
        }
        val row = { rows().firstOrNull { it.text.toString() == key && it.isEnabled } }
        // If the wait fails, the message lists each laid-out switch as text/enabled, followed by
        // the size of toggleList.
        assertTrue(rows().map { it.text.toString() + "/" + it.isEnabled }.toString() + overrides.toggleList.size, StubBackend.idleUntil { row() != null })
        row()!!.apply { isPressed = true; performClick(); isPressed = false }
        // offMain reads the stored toggles away from the main thread. The wait ends once the key's
        // stored value is false, which is what the next start loads.
        assertTrue(StubBackend.idleUntil { offMain { overrides.cmsRepo.dataSource.getCmsFeatureToggles() }.single { it.name == key }.value == false })

        // Started again, still signed in with the same services, the app hides SIM activation.
        freshApp().onCreate()
        val restarted = StubBackend.launchMain()
        // The service number showing means the restarted app has loaded the signed-in services
        // before the Support tab is checked.
        assertTrue(StubBackend.idleUntil { texts(restarted.window.decorView).contains("0412 000 101") })
        assertFalse(simActivationShown(restarted))
    }
}
