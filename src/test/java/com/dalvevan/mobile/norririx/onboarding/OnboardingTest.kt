/*
 * Checks that the onboarding screen opens only until it is first closed. launch() starts a fresh,
 * signed-out app without passing onboarding, and onboarding() peeks at the next activity started
 * for result. When that is FullScreenActivity, it reads the activity's DESTINATION_ID. A second
 * launchMain without freshApp keeps the stored state, so it shows whether closing onboarding
 * persisted.
 */
package com.dalvevan.mobile.norririx.onboarding

import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.FullScreenActivity
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun releaseApp() {
        freshApp()
    }

    /** The onboarding screen that [main] has opened, if any. */
    private fun onboarding(main: MainActivity): Int? = shadowOf(main).peekNextStartedActivityForResult()?.intent
        ?.takeIf { it.component?.className == FullScreenActivity::class.java.name }?.getIntExtra("DESTINATION_ID", 0)

    private fun launch(): MainActivity {
        freshApp()
        StubBackend.pointAppAt(StubBackend.start())
        StubBackend.installBrowser()
        // With passOnboarding = false the screen is left open, so the tests can see it and pass it
        // themselves.
        return StubBackend.launchMain(passOnboarding = false)
    }

    @Test
    fun theFirstLaunchShowsOnboardingAndOnceClosedItShowsNoMore() {
        val main = launch()
        // onboarding() gives null when nothing or another activity was started, and 0 when the
        // extra is missing.
        assertEquals(R.id.guidedOnBoardingWelcomeDest, onboarding(main))
        StubBackend.passOnboarding(main)
        assertNull(onboarding(main))
        // No freshApp before this launch, so it shares the stored state of the first one.
        assertNull(onboarding(StubBackend.launchMain(passOnboarding = false)))
    }

    @Test
    fun itsSignInButtonSignsIn() {
        val main = launch()
        StubBackend.passOnboarding(main, R.id.continueButton)
        // The continue button starts sign-in for result with request code 101, the code the
        // profile's sign-in button also uses.
        assertEquals(101, shadowOf(main).peekNextStartedActivityForResult().requestCode)
        StubBackend.completeSignIn(main, "alex.citizen@mail.example", "Passw0rd!")
        val texts = { StubBackend.shownTexts(main.window.decorView) }
        // The longer limit of 40 covers sign-in and loading the services; on failure the message
        // lists the texts shown.
        assertTrue(texts().toString(), StubBackend.idleUntil(40) { texts().contains("0412 000 101") })
        assertNull(onboarding(StubBackend.launchMain(passOnboarding = false)))
    }
}
