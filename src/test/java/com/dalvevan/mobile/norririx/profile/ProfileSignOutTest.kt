package com.dalvevan.mobile.norririx.profile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.account.store.UserAccountDao
import app.cache.BaseApiClient
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.offMain
import com.dalvevan.mobile.norririx.data.provided
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileSignOutTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    /** The stub's answer to a refresh with [refreshToken]: 200 while it is good, 400 once revoked. */
    private fun refreshStatus(stub: String, refreshToken: String): Int =
        (URL(stub + "identity/as/token.oauth2").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("grant_type=refresh_token&refresh_token=$refreshToken".toByteArray()) }
            responseCode
        }

    /** Alex signed in against the stub, on the Profile tab; returns the activity, the stub's URL and the tab. */
    private fun signedInProfile(): Triple<MainActivity, String, ProfileFragment> {
        val (main, stub) = StubBackend.signedInMain()
        main.binding.bottomNavigationView.selectedItemId = R.id.profileDest
        StubBackend.idleUntil(2) { false }
        val profile = (main.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ProfileFragment
        return Triple(main, stub, profile)
    }

    /** Waits (the sign-in snackbar goes first) until the snackbar shows [message] formatted with the user's name. */
    private fun snackbarShown(main: MainActivity, message: Int, userName: String?): Boolean {
        val text = String.format(main.getString(message), userName)
        return StubBackend.idleUntil(30) { text in texts(main.window.decorView) }
    }

    private fun tapSignOut(main: MainActivity, which: Int) {
        main.findViewById<View>(R.id.signOutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    }

    @Test
    fun profileShowsTheSignedInUserAndSignsOut() {
        val (main, stub, profile) = signedInProfile()
        // The user's name and email from the stub's user profile.
        val shown = StubBackend.idleUntil { texts(main.window.decorView).containsAll(listOf("Alex Citizen", "alex.citizen@mail.example")) }
        assertTrue("profile after sign-in: " + texts(main.window.decorView), shown)
        // Signed in, the profile shows the signed-in panels with their titles, and neither the pre-login texts nor the sign-in footer.
        assertTrue(profile.binding.signInDetailsPanel.isShown && profile.binding.authDivider.isShown)
        assertEquals(main.getString(R.string.your_boost_id), profile.binding.signInDetailsPanel.title)
        assertFalse(profile.binding.bottomView.isShown || profile.binding.preLoginTitle.isShown)
        val refreshToken = profile.userAccountManager.accountAndProfiles!!.userAccount.authState!!.refreshToken!!
        val userName = profile.userAccountManager.accountAndProfiles!!.userAccount.userName
        assertEquals(200, refreshStatus(stub, refreshToken))
        // An API client of the app sends the user's bearer token while signed in.
        val client = (main.application as NorriRixApp).component.provided<BaseApiClient>("baseApiClientProvider")
        assertTrue(client.getHeader().containsKey("Authorization"))

        // Sign out without saving the account: the token is revoked, the account goes and sign-in starts again.
        tapSignOut(main, DialogInterface.BUTTON_NEGATIVE)
        assertTrue("token not revoked", StubBackend.idleUntil { refreshStatus(stub, refreshToken) == 400 })
        assertFalse(profile.userAccountManager.hasAuthState())
        assertFalse("the signed-out user's token is still sent", client.getHeader().containsKey("Authorization"))
        assertTrue(main.isFinishing)
        assertEquals(101, shadowOf(main).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun saveAndSignOutKeepsTheAccountAsASavedUser() {
        val (main, stub, profile) = signedInProfile()
        val refreshToken = profile.userAccountManager.accountAndProfiles!!.userAccount.authState!!.refreshToken!!
        val userName = profile.userAccountManager.accountAndProfiles!!.userAccount.userName
        val dao = (main.application as NorriRixApp).component.provided<UserAccountDao>("userAccountDaoProvider")

        tapSignOut(main, DialogInterface.BUTTON_POSITIVE)
        val saved = StubBackend.idleUntil { offMain { dao.getAll() }.any { it.savedUser } }
        assertTrue("stored: " + offMain { dao.getAll() }, saved)
        // Kept without its tokens, which stay good on the server; sign-in starts again for it.
        assertTrue(offMain { dao.getAll() }.single().authState == null)
        assertEquals(200, refreshStatus(stub, refreshToken))
        assertTrue(main.isFinishing)
        assertEquals(101, shadowOf(main).nextStartedActivityForResult.requestCode)
        // The saved account is announced on the profile.
        assertTrue("snackbar: " + texts(main.window.decorView), snackbarShown(main, R.string.user_saved_success_message, userName))
    }
}
