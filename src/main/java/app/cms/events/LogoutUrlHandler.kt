package app.cms.events

import android.content.Context
import android.content.SharedPreferences
import androidx.browser.customtabs.CustomTabsClient
import app.account.store.UserAccountManager
import app.core.util.buildCustomTabIntent
import app.core.util.saveSsoLoginAndOpenBrowser
import kotlin.jvm.internal.Ref

class LogoutUrlHandler (
    private val context: Context,
    private val sessionManager: UserAccountManager,
    private val preferences: SharedPreferences,
    private val provider: UserAgentProvider,
    private val requestCode: Int
) : (String) -> Unit {
    /**
     * Opens the URL in a custom tab. It first clears the SSO session when a different user logged
     * in less than 30 minutes ago.
     */
    override fun invoke(urlWithTracking: String) {
        // Here we check the current session timing and a user name. If they are same then we dont clear session else we clear old user session.
        val lastSSOUserName: String? = preferences.getString("LAST_SSO_USER_NAME_KEY", null)
        val userName: String? = sessionManager.getUserName()
        // All of these must hold: both names are known, the current name differs from the last
        // one, and the last login is within 30 * 60 * 1000 = 1,800,000 ms. A missing login time
        // reads as 0 and falls outside that window.
        if (userName != null && lastSSOUserName != null && userName != lastSSOUserName
            && (System.currentTimeMillis() - preferences.getLong("LAST_SSO_USER_LOGIN_TIME_KEY",0)) < (30 * 60) * 1000
        ) {
            val clearUrl: String = provider.environmentManager.activeEnvironment.oauthUrl + "/identity/idp/startSLO.ping"
            val clientRef: Ref.ObjectRef<CustomTabsClient?> = Ref.ObjectRef()
            val packageName = "com.android.chrome"

            // Chrome is bound by package name. The connection does the clearing and then opens the
            // URL once the service connects.
            CustomTabsClient.bindCustomTabsService(
                context, packageName,
                CustomTabsConnection(clientRef, urlWithTracking, context, sessionManager, preferences,  requestCode,  clearUrl)
            )

        } else {

            saveSsoLoginAndOpenBrowser(
                context, sessionManager, preferences,
                buildCustomTabIntent(
                    context, urlWithTracking
                ), requestCode
            )
        }
    }
}
