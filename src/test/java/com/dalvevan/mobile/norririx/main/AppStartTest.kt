/*
 * Checks the launcher path under Robolectric. SplashActivity must start MainActivity and finish,
 * and MainActivity must then open on the Services tab. An EXIT_PROCESS extra must make the splash
 * finish during setup. Robolectric does not start a next activity by itself, so the test polls the
 * splash's shadow for the started intent and builds MainActivity from it by hand.
 */
package com.dalvevan.mobile.norririx.main

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dalvevan.mobile.norririx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Runs the main looper, with time passing, until the activity has started another one. */
    private fun awaitNextActivity(activity: SplashActivity): Intent? {
        val shadow = shadowOf(activity)
        // Up to 200 rounds of 100 ms of looper time, so 20 s simulated. The 20 ms real sleeps let
        // background threads post back. peek leaves the intent in the queue.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadow.peekNextStartedActivity()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun launcherReachesMainActivityOnTheServicesTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = awaitNextActivity(splash)
        assertNotNull("the splash never left", next)
        // The intent's component names the activity the splash chose.
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        // Built from the splash's own intent, so MainActivity receives the extras the splash gave
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Drains posted work, so the tab selection has settled before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's own state and the bottom bar's selected item must agree.
        assertEquals(NavMenu.SERVICES, main.selectedNavMenu)
        assertEquals(R.id.servicesDest, main.binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun exitProcessExtraClosesTheSplash() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("EXIT_PROCESS", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // setup runs creation through resume, so the splash is already finishing by the time setup
        // returns.
        assertTrue(splash.isFinishing)
    }
}
