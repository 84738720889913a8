/*
 * Delivers https links to a running MainActivity through onNewIntent and watches its NavController
 * for the destinations and arguments that follow. Before each delivery, it checks that the package
 * manager resolves the link to MainActivity. The first test walks every DeepLinkRegistry path,
 * plus an unknown one, while signed in. The second starts signed out: help opens directly, while
 * recharge leads to sign-in and opens once sign-in completes. freshApp runs after each test so
 * that the next one gets new app state.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    @After
    fun releaseApp() {
        freshApp()
    }

    /** A link of the carrier's site at [path], tapped while the app is open: the system hands it to MainActivity. */
    private fun open(main: MainActivity, path: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.norririx.example$path"))
        // Resolving the link first fails the test here if the manifest's intent filters do not
        // accept this host and path.
        assertEquals(MainActivity::class.java.name, main.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)
        // A predicate that is never true keeps idleUntil running for its whole limit of 2, so the
        // navigation the link started can settle.
        StubBackend.idleUntil(2) { false }
    }

    private fun texts(main: MainActivity) = StubBackend.shownTexts(main.window.decorView)

    @Test
    fun eachRegisteredPathOpensItsScreenWithItsArgumentsAndAnUnknownPathSaysPageNotFound() {
        val (main, _) = StubBackend.signedInMain()
        // single throws if no key, or more than one key, ends in "-mobile-app".
        val appPath = DeepLinkRegistry().destinations.keys.single { it.endsWith("-mobile-app") }
        val expected = listOf(
            "/balance" to (R.id.servicesDest to emptyMap()),
            "/get-help" to (R.id.supportDest to emptyMap()),
            "/get-help/feedback" to (R.id.supportDest to mapOf("should_show_feedback_dialog" to true)),
            "$appPath?param=0412000202" to (R.id.rechargeDest to mapOf("param_service_id" to "0412000202")),
            "/profile" to (R.id.profileDest to emptyMap()),
            "/recharge" to (R.id.rechargeDest to emptyMap()),
            "/services/prepaid-service-summary?param=0412000202" to
                (R.id.serviceSummaryPrepaidContainerDest to mapOf("param_service_id" to "0412000202")),
            "/add-account" to (R.id.servicesDest to emptyMap<String, Any>())
        )
        // With query strings cut off, the two key sets must be equal, so any registered path
        // missing from the list fails the test.
        assertEquals(DeepLinkRegistry().destinations.keys, expected.map { it.first.substringBefore('?') }.toSet())
        // Each screen opened, with the arguments it was given (a screen may take one out once it has read it).
        val opened = mutableListOf<Pair<Int, Bundle>>()
        main.navHostFragment.navController.addOnDestinationChangedListener { _, screen, arguments ->
            opened.add(screen.id to Bundle(arguments ?: Bundle()))
        }
        for ((path, destination) in expected) {
            opened.clear()
            open(main, path)
            // Any matching entry passes, since one link may pass through several destinations.
            // Only the listed arguments are compared, and extra ones are ignored.
            assertTrue(path, opened.any { (screen, arguments) ->
                screen == destination.first && destination.second.all { (name, value) -> arguments.get(name) == value }
            })
        }

        open(main, "/no-such-page")
        // The not-found notice is read from the dialog's own window, not from the activity's decor
        // view.
        val dialog = main.supportFragmentManager.findFragmentByTag("Dialogs") as DialogFragment
        assertTrue(StubBackend.shownTexts(dialog.dialog!!.window!!.decorView).contains(main.getString(R.string.notification_page_not_found)))
    }

    @Test
    fun signedOutTheHelpLinkOpensSupportAndALinkNeedingSignInIsOpenedAfterIt() {
        freshApp()
        StubBackend.pointAppAt(StubBackend.start())
        val main = StubBackend.launchMain()
        StubBackend.installBrowser()
        val navController = main.navHostFragment.navController

        // Help needs no sign-in: sign-in's way leads to the Support tab, selected.
        open(main, "/get-help")
        assertEquals(R.id.supportDest, navController.currentDestination?.id)
        assertEquals(R.id.supportDest, main.binding.bottomNavigationView.selectedItemId)

        // Recharge does: a note says so and sign-in starts; once signed in, the link opens.
        open(main, "/recharge")
        // The texts on screen are passed as the failure message, so a failing run shows what was
        // visible instead of the note.
        assertTrue(texts(main).toString(), StubBackend.idleUntil(5) { texts(main).contains(main.getString(R.string.notification_not_logged_in)) })
        StubBackend.completeSignIn(main, "alex.citizen@mail.example", "Passw0rd!")
        assertTrue(StubBackend.idleUntil { navController.currentDestination?.id == R.id.rechargeDest })
    }
}
