package app.account.sso

import app.core.util.loadCustomTab
import com.symetia.android.myt.services.model.WebSsoResponse

/**
 * Named class for right-side of fold: opens OpenID URL in custom tab.
 */
class SsoResponseHandler(
    val owner: SsoLoginHandler,
) : (Any?) -> Unit {
    override fun invoke(ssoResponse: Any?) {
        // A null response or URL throws NullPointerException at the !! below; any other type
        // throws ClassCastException.
        val ssoData = ssoResponse as WebSsoResponse?
        val context = owner.context
        val userAgentProvider = owner.owner.userAccountManager
        context.loadCustomTab(
            userManager = userAgentProvider,
            preferences = owner.owner.preferences,
            propertyUtil = owner.owner.propertyUtil,
            url = ssoData?.url!!,
        )
    }
}
