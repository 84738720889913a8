/*
 * Drives the Firebase messaging service, built by Robolectric, against the stub backend. A data
 * message with the config state sets a stale flag in the service's preferences. A message with a
 * link and a notification payload posts notification 1, whose immutable tap intent targets
 * MainActivity. Handing that intent to the signed-out activity leads through sign-in to the
 * recharge destination.
 */
package com.dalvevan.mobile.norririx.notify

import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * freshApp runs after every test as well as at the start of this one, so the next test in the
     * runner starts from it too.
     */
    @After
    fun releaseApp() {
        freshApp()
    }

    @Test
    fun aMessageWithALinkPostsANotificationWhoseTapOpensTheLinkAfterSignIn() {
        freshApp()
        // The app is pointed at the stub before launchMain, so the launched activity starts with
        // that address.
        StubBackend.pointAppAt(StubBackend.start())
        val main = StubBackend.launchMain()
        StubBackend.installBrowser()
        // create() runs the service's onCreate before its callbacks are called directly below.
        val service = Robolectric.buildService(NorriRixFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")

        // A data message of the remote config's state marks it stale.
        service.onMessageReceived(RemoteMessage(bundleOf("CONFIG_STATE" to "STALE")))
        // The default is false, so this passes only if the message stored true.
        assertTrue(service.preferences.getBoolean("RC_CONFIG_STALE", false))

        // A message with a link and a notification payload, as it comes from the messaging service.
        val link = "https://www.norririx.example/recharge"
        service.onMessageReceived(RemoteMessage(bundleOf("adb_deeplink" to link, "click_action" to link,
            "userId" to "alex.citizen@mail.example", "gcm.n.e" to "1", "gcm.n.title" to "Recharge", "gcm.n.body" to "Top up now")))
        // The tap intent is read from notification id 1, the id this message is posted under.
        val notification = shadowOf(main.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("NorriRixNotifications", notification.channelId)
        val tap = shadowOf(notification.contentIntent)
        // The bitwise and picks FLAG_IMMUTABLE out of whatever other flags the PendingIntent
        // carries.
        assertTrue(tap.isActivity && tap.flags and PendingIntent.FLAG_IMMUTABLE != 0)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component?.className)

        // Tapped while signed out: sign-in first, then the linked screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tap.savedIntent)
        // The condition is never true, so this only lets the looper run for the whole span given,
        // while the sign-in flow starts.
        StubBackend.idleUntil(2) { false }
        StubBackend.completeSignIn(main, "alex.citizen@mail.example", "Passw0rd!")
        // idleUntil returns whether the condition was met within its limit, so a timeout fails
        // here.
        assertTrue(StubBackend.idleUntil { main.navHostFragment.navController.currentDestination?.id == R.id.rechargeDest })
    }
}
