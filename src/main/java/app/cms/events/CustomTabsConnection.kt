/*
 * Opens a target URL in a custom tab only after a clearing URL has loaded in an earlier tab. When
 * the service connects, the client is stored in the shared clientRef and warmed up. A session is
 * then created whose navigation callback opens targetUrl, and the clearUrl tab is started in that
 * session. If no browser can be selected, the market details page for com.android.chrome opens
 * instead, and neither custom tab is shown. clientRef is cleared when the service disconnects.
 */
package app.cms.events

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import app.account.store.UserAccountManager
import app.core.util.buildCustomTabIntent
import app.core.util.saveSsoLoginAndOpenBrowser
import kotlin.jvm.internal.Ref
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector

class CustomTabsConnection(
    private val clientRef: Ref.ObjectRef<CustomTabsClient?>,
    private val targetUrl: String, private val context: Context,
    private val sessionManager: UserAccountManager,
    private val preferences: SharedPreferences,
    private val requestCode : Int,
    private val clearUrl: String
) : CustomTabsServiceConnection(){
    /**
     * Runs once the bind succeeds; the client is stored before use so the caller's reference
     * points at the same client.
     */
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient){
        // Warm up the service in the background
        clientRef.element = client
        clientRef.element?.let { customTabsClient ->
            customTabsClient.warmup(0L)
            // The clearUrl tab's navigation events drive the next step; only the two handled codes
            // open targetUrl, and every other event code is ignored.
            val customTabsSession = customTabsClient.newSession(object : CustomTabsCallback() {
                override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                    when (navigationEvent) {
                        // Session clearing page finished loading
                        2 -> {
                            // Passes context, session, preferences, a custom tab intent for
                            // targetUrl and requestCode to saveSsoLoginAndOpenBrowser.
                            saveSsoLoginAndOpenBrowser(
                                context,
                                sessionManager,
                                preferences,
                                buildCustomTabIntent(
                                    context,
                                    targetUrl,
                                    true
                                ),
                                requestCode
                            )
                        }
                        // Session clearing page failed to load
                        3 -> {
                            // Same call as the finished case, so a clearing page that fails still
                            // moves on to targetUrl.
                            saveSsoLoginAndOpenBrowser(
                                context, sessionManager, preferences,
                                buildCustomTabIntent(
                                    context,
                                    targetUrl,
                                    true
                                ), requestCode
                            )

                        }
                    }
                }
            })
            //Need to navigate to proper url so that we can launch new page
            val intent: Intent = buildCustomTabIntent(context, clearUrl, true, customTabsSession)
            // Use the selected browser, otherwise open Chrome's store page
            var packageNameString: String? = null
            // AnyBrowserMatcher accepts any installed browser; select returns null when none is
            // found, which leaves packageNameString null.
            val chromeCustomTagPackagesInfo: BrowserDescriptor? =
                BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE)
            if (chromeCustomTagPackagesInfo != null)
                packageNameString = chromeCustomTagPackagesInfo.packageName
            val launchIntent: Intent
            if (packageNameString != null)
                launchIntent = intent.setPackage(packageNameString)
            else {
                // In this branch the market intent replaces the clearUrl intent, and
                // FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an activity.
                val uri :Uri =  Uri.parse(String.format("market://details?id=%s", "com.android.chrome"))
                launchIntent = Intent(Intent.ACTION_VIEW, uri)
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Launch the browser
            context.startActivity(launchIntent)
        }

    }

    /**
     * Drops the client so that no stale CustomTabsClient stays reachable through clientRef.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        clientRef.element = null
    }
}
