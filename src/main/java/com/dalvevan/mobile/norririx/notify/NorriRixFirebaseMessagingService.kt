/*
 * Handles Firebase Cloud Messaging pushes. Messages with an "adb_deeplink" data key and a
 * notification payload are shown as a system notification that opens MainActivity. Other messages
 * can only set the "RC_CONFIG_STALE" preference, and only when "CONFIG_STATE" is "STALE". The
 * lateinit fields are filled by the Dagger Android injector in onCreate, which must run before
 * onMessageReceived touches preferences. A new token subscribes the app to the "MYT_RC_STATE"
 * topic.
 */
package com.dalvevan.mobile.norririx.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import app.account.sso.AccountDependencies
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.HasAndroidInjector

class NorriRixFirebaseMessagingService constructor(): FirebaseMessagingService(){

    lateinit var notificationHandler: AccountDependencies
    lateinit var preferences: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        val app = application
        // Injection needs the application to implement HasAndroidInjector; otherwise the service
        // fails at creation with a RuntimeException naming both classes.
        if (app !is HasAndroidInjector) {
            throw RuntimeException(String.format("%s does not implement %s",
                app.javaClass.canonicalName, HasAndroidInjector::class.java.canonicalName))
        }
        app.androidInjector().inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

      // A deeplink message without a notification payload is dropped without showing anything.
      if (remoteMessage.data.containsKey("adb_deeplink")) {
          // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                // Setting the component routes the message intent explicitly to MainActivity. The
                // request code keeps only the low 28 bits of the current time, so it fits a
                // positive Int and usually differs between notifications, which keeps their
                // PendingIntents from overwriting each other.
                val pendingIntent = remoteMessage.toIntent().apply {
                    component = ComponentName(packageName, MainActivity::class.java.name)
                }.let { intent ->
                    PendingIntent.getActivity(this,
                        System.currentTimeMillis().and(0xfffffff).toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                val notification = NotificationCompat.Builder(this, "NorriRixNotifications")
                    .setSmallIcon(R.drawable.ic_t_small_logo)
                    .setContentTitle(it.title)
                    .setContentText(it.body)
                    .setColor(getColor(android.R.color.transparent))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true).build()
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
                    // The fixed id 1 means a new notification replaces one that is still shown.
                    notify(1, notification)
                }
            }
      }else {
          // A missing key or any other value leaves the flag untouched; nothing here sets it back
          // to false.
          if (remoteMessage.data.containsKey("CONFIG_STATE") &&
              remoteMessage.data["CONFIG_STATE"] == "STALE"
          )
              preferences.edit().putBoolean("RC_CONFIG_STALE", true)
                  .apply()
      }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FirebaseMessaging.getInstance().subscribeToTopic("MYT_RC_STATE")
    }
}
