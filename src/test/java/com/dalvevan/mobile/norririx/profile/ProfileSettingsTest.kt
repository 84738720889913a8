/*
 * Exercises profile-tab screens on Robolectric against the stub backend. open() performs a tap,
 * idles until the nav host's primary fragment has the wanted type and a view, and returns it;
 * profile() reaches the profile tab this way. The app-lock test fakes a secure keyguard. It
 * toggles the switch, plays AppLockActivity's credential result back into MainActivity, then
 * cycles the lifecycle to see whether a lock screen starts on return. Other tests match the
 * third-party list to the raw libraries file and follow a web password change through the stub,
 * the redirect receiver and the success dialog.
 */
package com.dalvevan.mobile.norririx.profile

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.about.thirdparty.ThirdPartyLibrariesAdapter
import app.account.ui.PasswordChangeSuccessFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.about.AboutNorriRixFragment
import com.dalvevan.mobile.norririx.about.ThirdPartyLibrariesFragment
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    private fun shownScreen(main: MainActivity): Fragment? = main.navHostFragment.childFragmentManager.primaryNavigationFragment

    /**
     * The reified T lets the type check run at runtime. The wait's result is ignored, so a timeout
     * shows up as the final cast failing.
     */
    private inline fun <reified T : Fragment> open(main: MainActivity, tap: () -> Unit): T {
        tap()
        StubBackend.idleUntil(5) { shownScreen(main) is T && shownScreen(main)?.view != null }
        return shownScreen(main) as T
    }

    private fun profile(main: MainActivity): ProfileFragment =
        open(main) { main.binding.bottomNavigationView.selectedItemId = R.id.profileDest }

    private fun launched(): MainActivity {
        freshApp()
        StubBackend.pointAppAt(StubBackend.start())
        return StubBackend.launchMain()
    }

    /** Taps the app-lock switch and confirms the device credential in AppLockActivity, as the device would. */
    private fun toggleLock(main: MainActivity, settings: AppSettingFragment) {
        // Tapping the switch starts AppLockActivity for result; nextStartedActivityForResult takes
        // that request off the queue.
        settings.binding.appLockPermissionView.binding.switchCompatView.performClick()
        // confirmCredential never returns null here, so the result is always handed back to main
        // under the same intent, which lets main match it to its request.
        confirmCredential(main, shadowOf(main).nextStartedActivityForResult.intent)?.let { (code, lockIntent) ->
            shadowOf(main).receiveResult(lockIntent, code, null)
        }
        StubBackend.idleUntil(2) { false }
    }

    /** Runs AppLockActivity from [intent] with the credential confirmed; gives its result and the intent. */
    private fun confirmCredential(main: MainActivity, intent: Intent): Pair<Int, Intent>? {
        assertEquals(AppLockActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so it has already asked for
        // the credential.
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, intent).setup().get()
        val confirm = shadowOf(lock).nextStartedActivityForResult
        // Answering the credential request with RESULT_OK should make the lock activity finish,
        // which the next line asserts.
        shadowOf(lock).receiveResult(confirm.intent, Activity.RESULT_OK, null)
        assertTrue(lock.isFinishing)
        return shadowOf(lock).resultCode to intent
    }

    /** The app goes to the background and comes back; gives the activity it started on return, if any. */
    private fun backgroundAndReturn(main: MainActivity): Intent? {
        // This drains activities already queued, so what is returned afterwards was started only
        // by the return.
        while (shadowOf(main).nextStartedActivity != null) continue
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // pause, stop, restart, start and resume run in that order on the main thread, as when the
        // app goes to the background and is reopened.
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(main)
            instrumentation.callActivityOnStop(main)
            instrumentation.callActivityOnRestart(main)
            instrumentation.callActivityOnStart(main)
            instrumentation.callActivityOnResume(main)
        }
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun appLockOnAsksForTheCredentialOnReturnAndOffDoesNot() {
        val main = launched()
        // The keyguard is set secure on both contexts, so the lock check sees a secure device
        // whichever context it asks.
        for (context in listOf(main.application, main))
            shadowOf(context.getSystemService(KeyguardManager::class.java)).apply { setIsKeyguardSecure(true); setIsDeviceSecure(true) }
        val settings = open<AppSettingFragment>(main) { profile(main).binding.appSettingsPanel.performClick() }
        val preferences = PreferenceManager.getDefaultSharedPreferences(main)

        toggleLock(main, settings)
        // The default is false, so this passes only if the toggle stored true.
        assertTrue(preferences.getBoolean("is_app_lock_enabled", false))
        val ask = backgroundAndReturn(main)!!
        confirmCredential(main, ask)
        // The default is 0, so a positive value means a time was stored once the credential was
        // confirmed.
        assertTrue(preferences.getLong("app_lock_saved_time", 0) > 0)

        toggleLock(main, settings)
        // Here the default is true, so the toggle must have stored false.
        assertFalse(preferences.getBoolean("is_app_lock_enabled", true))
        assertNull(backgroundAndReturn(main))
    }

    @Test
    fun thirdPartyLibrariesListShowsTheRawFilesEntries() {
        val main = launched()
        val about = open<AboutNorriRixFragment>(main) { profile(main).binding.aboutNorriRixPanel.performClick() }
        val libraries = open<ThirdPartyLibrariesFragment>(main) { about.view!!.findViewById<View>(R.id.thirdPartyLibrariesCta).performClick() }
        val list = libraries.view!!.findViewById<RecyclerView>(R.id.libraryRecyclerView)
        val raw = JSONArray(main.resources.openRawResource(R.raw.libraries).bufferedReader().readText())
        // The adapter has one row ahead of the entries, so entry i sits at position i + 1; three
        // entries give four rows.
        assertEquals(raw.length() + 1, list.adapter!!.itemCount)
        for (i in 0 until raw.length()) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so each
            // row is scrolled to and idled before it is read.
            list.scrollToPosition(i + 1)
            StubBackend.idleUntil(1) { false }
            val row = list.findViewHolderForAdapterPosition(i + 1) as ThirdPartyLibrariesAdapter.LibraryViewHolder
            assertEquals(raw.getJSONObject(i).getString("title"), row.binding.title.text.toString())
            assertTrue(row.itemView.isShown)
        }
    }

    @Test
    fun webChangePasswordReturnsToTheSuccessScreenAndSignInAgainStartsSignIn() {
        val (main, stub) = StubBackend.signedInMain()
        val details = open<SignInDetailsFragment>(main) { profile(main).binding.signInDetailsPanel.performClick() }
        details.binding.changePasswordDetails.performClick()
        StubBackend.idleUntil(2) { false }
        val sheet = main.supportFragmentManager.findFragmentByTag("change_password_bottom_sheet") as ChangePasswordOptionFragment
        sheet.binding.useCurrentPasswordOptionBtn.performClick()
        // This request is kept so the management activity's result can be handed back to main
        // under it later.
        val request = shadowOf(main).nextStartedActivityForResult

        // The management activity opens the page in a custom tab; the host plays the browser on the stub's page.
        val management = Robolectric.buildActivity(ChangePasswordManagementActivity::class.java, request.intent).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data.toString()
        // The page reads its fields from the fragment, decoded.
        val fields = page.substringAfter('#').split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        assertTrue(page, fields.containsKey("login_hint") && fields.containsKey("clientUrl"))
        // A browser sends the path as it stands; the JDK server behind the stub cannot take a doubled slash.
        val connection = URL(page.substringBefore('#').replace(Regex("(?<!:)//+"), "/")).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header the stub sends back can be read.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"; connection.doOutput = true
        val form = mapOf("login_hint" to fields["login_hint"], "clientUrl" to fields["clientUrl"], "current" to "Passw0rd!", "password" to "N3wPassw0rd!")
        connection.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        val back = connection.getHeaderField("Location")
        // The redirect targets the app's changepassword link with success=true, whatever its
        // scheme.
        assertTrue(back, back.endsWith("://changepassword?success=true"))
        assertTrue(URL(stub + "stub/state").readText().contains("N3wPassw0rd!"))

        // The link returns through the receiver to the management activity, whose result opens the success screen.
        management.pause().stop()
        val receiver = Robolectric.buildActivity(ChangePasswordRedirectReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup().get()
        management.newIntent(shadowOf(receiver).nextStartedActivity).resume()
        assertTrue(management.get().isFinishing)
        // Main gets management's result code and intent under its original request, as the
        // framework would deliver them.
        shadowOf(main).receiveResult(request.intent, shadowOf(management.get()).resultCode, shadowOf(management.get()).resultIntent)
        StubBackend.idleUntil(2) { false }
        val success = main.supportFragmentManager.findFragmentByTag("password_change_success_dialog") as PasswordChangeSuccessFragment
        assertTrue(success.binding2.actionButton.isShown)

        // Sign in again: the password change left the account signed out; the stack is cleared to Services with the
        // account as the sign-in hint (LoginDestClearStack), which shows the tab the user was on, and its sign-in
        // starts the app's sign-in.
        val userName = details.userAccountManager.accountAndProfiles!!.userAccount.userName
        // The password change has already ended the session before the success button is tapped.
        assertFalse(details.userAccountManager.hasAuthState())
        success.binding2.actionButton.performClick()
        // The empty tap only waits for the profile screen to come back after the stack is cleared.
        open<ProfileFragment>(main) { }
        assertEquals(userName, details.loginViewModel.loginManager.loginHint)
        main.findViewById<View>(R.id.signInButton).performClick()
        // Sign-in is started for result with request code 101.
        assertEquals(101, shadowOf(main).nextStartedActivityForResult.requestCode)
    }
}
