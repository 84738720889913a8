package com.dalvevan.mobile.norririx.serviceplan

import android.view.View
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.dalvevan.mobile.norririx.main.StubBackend.dataWith
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ServicesSignInTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    @Test
    fun signingInShowsTheAccountsServices() {
        val (main, _) = StubBackend.signedInMain()

        // Alex's two prepaid services in the stub's data, each with its data balance.
        val shown = StubBackend.idleUntil {
            texts(main.window.decorView).let { it.containsAll(listOf("0412 000 101", "0412 000 202")) && it.contains(main.getString(R.string.remaining_data_format_template, "18.4GB")) }
        }
        assertTrue("services after sign-in: " + texts(main.window.decorView), shown)

        // The tab asks for the SIM's holdings too (this device has a SIM): its loading gives way to the cards again.
        val services = main.navHostFragment.childFragmentManager.primaryNavigationFragment as ServicesFragment
        val before = services.useCaseViewModel.mutableResult.value
        services.useCaseViewModel.requestData("Services")
        StubBackend.idleUntil { services.useCaseViewModel.mutableResult.value.let { it !== before && it !is Resource.Loading } }
        assertTrue(texts(main.window.decorView).toString(), StubBackend.idleUntil(2) { services.binding.servicesRecyclerView.isShown })
    }

    /** [user] signs in on the stub of [data] until the Services tab shows [shown]; then the view [id] shows and is tapped until [done]. */
    private fun tapAfterSignIn(user: String, data: File, shown: Int, id: Int, done: (MainActivity) -> Boolean) {
        val (main, _) = StubBackend.signedInMain(user, data, RuntimeEnvironment.getApplication().getString(shown))
        val view = { main.findViewById<View>(id)?.takeIf { it.isShown } }
        assertTrue("services: " + texts(main.window.decorView), StubBackend.idleUntil { view() != null })
        assertTrue("after the tap: " + texts(main.window.decorView), StubBackend.idleUntil {
            view()?.performClick()
            done(main)
        })
    }

    @Test
    fun anAccountWithoutServicesGetsTheNoServicesCardWhoseButtonOpensSupport() {
        // Ray's one service moved to an account that is no one's: Ray's account holds no services.
        val data = dataWith(Regex("\"customerAccountId\": \"CAC120013\", \"name\"") to "\"customerAccountId\": \"CAC000000\", \"name\"")
        tapAfterSignIn("ray.citizen@mail.example", data, R.string.get_help, R.id.goToHelpButton) {
            it.navHostFragment.navController.currentDestination?.id == R.id.supportDest
        }
    }

    @Test
    fun aFailedServicesCallShowsTheErrorAndItsRetryShowsTheServices() {
        // The stub answers the first two holdings calls of Kim's account (signing in's and the Services tab's) with an error.
        val data = dataWith(Regex("(\"customerAccountId\": \"CAC120012\", )(?=\"accountUUID\")") to "$1\"holdingsFailures\": 2, ")
        tapAfterSignIn("kim.citizen@mail.example", data, R.string.error_server_heading, R.id.progressErrorButton) {
            texts(it.window.decorView).contains("0412 012 001")
        }
    }
}
