package com.dalvevan.mobile.norririx.profile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.account.store.UserAccountDao
import app.account.ui.AnonymousUnlinkedErrorFragment
import app.account.ui.RevokeTokenErrorFragment
import app.account.ui.UserProfileErrorFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.StubServerProcess
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.offMain
import com.dalvevan.mobile.norririx.data.provided
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.dalvevan.mobile.norririx.main.SplashActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.symetia.android.myt.services.api.CustomerApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Signing in, switching accounts, token refresh and revoke, and the sign-in error modals, against the stub. */
@RunWith(RobolectricTestRunner::class)
class AccountSignInTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    private fun dao(main: MainActivity) = (main.application as NorriRixApp).component.provided<UserAccountDao>("userAccountDaoProvider")

    /** A fresh app on a new stub, launched signed out; gives the activity and the stub. */
    private fun signedOutMain(dataFile: File = File("stubs/server/data.json")): Pair<MainActivity, StubServerProcess> {
        freshApp()
        val stub = StubServerProcess(dataFile)
        StubBackend.pointAppAt(stub.url)
        return StubBackend.launchMain() to stub
    }

    /** The dialog shown under [tag] by any fragment of [main], once it is there. */
    private fun shownDialog(main: MainActivity, tag: String): DialogFragment? {
        var found: DialogFragment? = null
        StubBackend.idleUntil { found = StubBackend.fragments(main.supportFragmentManager).firstOrNull { it.tag == tag } as DialogFragment?; found != null }
        return found
    }

    @Test
    fun signingInFromTheProfileTabWelcomesTheUserByName() {
        val (main, _) = signedOutMain()
        main.binding.bottomNavigationView.selectedItemId = R.id.profileDest
        StubBackend.idleUntil(2) { false }

        StubBackend.signIn(main, "alex.citizen@mail.example", "Passw0rd!")
        // The profile tab's own result observer shows the welcome with the saved user name (the token's claim).
        val welcome = main.getString(R.string.login_success_message).format("alex.citizen@mail.example")
        val shown = StubBackend.idleUntil {
            StubBackend.views(main.window.decorView).any { it is TextView && it.text.toString() == welcome }
        }
        assertTrue("after sign-in: " + texts(main.window.decorView), shown)
        assertEquals("alex.citizen@mail.example", main.userAccountManager.accountAndProfiles!!.userAccount.userName)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndARefusedRefreshShowsTheRevokeModal() {
        val data = File.createTempFile("tokens", ".json").apply { deleteOnExit() }
        data.writeText(File("stubs/server/data.json").readText().replace("\"accessTokenSeconds\": 3600", "\"accessTokenSeconds\": 2"))
        val (main, stub) = StubBackend.signedInMain(dataFile = data)
        val api = (main.application as NorriRixApp).component.provided<CustomerApi>("customerApiProvider")
        val authState = { main.userAccountManager.accountAndProfiles?.userAccount?.authState }
        val expired = authState()!!.accessToken

        // The stub refuses the expired token; the app refreshes it and sends the call again.
        Thread.sleep(3000)
        assertEquals(200, offMain { api.getUserProfileBypassCache("Test").execute().code() })
        assertNotEquals(expired, authState()!!.accessToken)

        // Once the refresh token is revoked, the refresh is refused: the user must sign in again.
        (URL(stub + "identity/as/revoke_token.oauth2").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("token=${authState()!!.refreshToken}".toByteArray()) }
            assertEquals(200, responseCode)
        }
        Thread.sleep(3000)
        assertEquals(401, offMain { api.getUserProfileBypassCache("Test").execute().code() })
        val modal = shownDialog(main, "revoke_token_error") as RevokeTokenErrorFragment?
        assertEquals("alex.citizen@mail.example", modal?.userName)
        // It says why: the user was signed out and must sign in again.
        val reason = listOf(main.getString(R.string.revoke_error_heading), main.getString(R.string.revoke_error_message))
        assertTrue(modal?.view?.let { texts(it) }.toString(), StubBackend.idleUntil { modal?.view?.let { texts(it).containsAll(reason) } == true })
        assertFalse(main.userAccountManager.hasAuthState())
    }

    @Test
    fun anUnlinkedUserSeesItsModalAndItsAccountIsDeleted() {
        val (main, _) = signedOutMain()
        StubBackend.signIn(main, "jo.unlinked@mail.example", "Passw0rd!")
        val modal = shownDialog(main, "anonymous_or_unlinked_user_error_dialog") as AnonymousUnlinkedErrorFragment?
        assertTrue(modal != null)
        assertEquals(main.getString(R.string.anonymous_or_unlinked_user_error_message),
            modal!!.requireView().findViewById<TextView>(R.id.errorDescription).text.toString())

        // Closing it drops the unlinked account.
        modal.fullBinding!!.endImage.performClick()
        assertTrue(StubBackend.idleUntil { offMain { dao(main).getAll() }.isEmpty() })
        assertFalse(main.userAccountManager.hasAuthState())
    }

    @Test
    fun aSmallBusinessUserSeesTheSmallBusinessText() {
        val (main, _) = signedOutMain()
        StubBackend.signIn(main, "pat.business@mail.example", "Passw0rd!")
        val modal = shownDialog(main, "anonymous_or_unlinked_user_error_dialog")
        assertEquals(main.getString(R.string.user_profile_hard_stop_error_message_smb),
            modal?.requireView()?.findViewById<TextView>(R.id.errorDescription)?.text.toString())
    }

    @Test
    fun aRefusedCodeLeavesTheUserSignedOutWithTheErrorModal() {
        val (main, stub) = signedOutMain()
        StubBackend.signIn(main, "alex.citizen@mail.example", "Passw0rd!") { it.replace(Regex("code=[^&]+"), "code=refused") }
        assertTrue(shownDialog(main, "user_profile_error_dialog") is UserProfileErrorFragment)
        assertTrue(stub.log.any { it.contains("/identity/as/token.oauth2 -> 400") })
        assertFalse(main.userAccountManager.hasAuthState())
        assertTrue(offMain { dao(main).getAll() }.isEmpty())
    }

    @Test
    fun signingInAsAnotherUserSwitchesTheAccountAndItsServices() {
        // The app launched as launchMain does, keeping the first activity's controller to end it.
        freshApp()
        val stub = StubServerProcess(File("stubs/server/data.json")).also { StubBackend.pointAppAt(it.url) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StubBackend.idleUntil(60) { shadowOf(splash).peekNextStartedActivity() != null }
        val first = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible()
        val main = first.get()
        StubBackend.idleUntil(2) { false }
        StubBackend.passOnboarding(main)
        StubBackend.signIn(main, "alex.citizen@mail.example", "Passw0rd!")
        StubBackend.idleUntil { texts(main.window.decorView).contains("0412 000 101") }
        main.binding.bottomNavigationView.selectedItemId = R.id.profileDest
        StubBackend.idleUntil(2) { false }
        main.findViewById<View>(R.id.signOutButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(StubBackend.idleUntil { offMain { dao(main).getAll() }.any { it.savedUser } })
        // The saved account's activity has finished itself; like a person's, it goes before the app is opened again.
        assertTrue(main.isFinishing)
        first.pause().stop().destroy()

        // Back in the app, Sam signs in in place of the saved Alex; the tabs show Sam's own service.
        val next = StubBackend.launchMain()
        StubBackend.signIn(next, "sam.citizen@mail.example", "Passw0rd!")
        // Sam's cards, each scrolled into view (the list shows two at a time).
        val list = { next.findViewById<RecyclerView?>(R.id.servicesRecyclerView) }
        StubBackend.idleUntil { (list()?.adapter?.itemCount ?: 0) > 2 }
        val cards = (0 until (list()?.adapter?.itemCount ?: 0)).flatMap { list()!!.scrollToPosition(it); StubBackend.idleUntil(1) { false }; texts(list()!!) }
        val accounts = offMain { dao(next).getAll() }
        assertTrue("services: $cards", cards.contains("0412 000 303"))
        assertEquals(accounts.toString(), listOf("sam.citizen@mail.example"), accounts.filter { it.activeState }.map { it.userName })
        assertTrue(accounts.toString(), accounts.any { it.userName == "alex.citizen@mail.example" && it.savedUser })
    }
}
