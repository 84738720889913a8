package com.dalvevan.mobile.norririx.serviceplan

import android.view.View
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.SplashActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesSignInTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    @Test
    fun signingInShowsTheAccountsServices() {
        freshApp()
        StubBackend.pointAppAt(StubBackend.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StubBackend.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible().get()
        StubBackend.idleUntil(2) { false }

        StubBackend.signIn(main, "alex.citizen@mail.example", "Passw0rd!")

        // Alex's two prepaid services in the stub's data, each with its data balance.
        val shown = StubBackend.idleUntil {
            texts(main.window.decorView).let { it.containsAll(listOf("0412 000 101", "0412 000 202")) && it.any { text -> text.endsWith(" 18.4GB") } }
        }
        assertTrue("services after sign-in: " + texts(main.window.decorView), shown)
    }
}
