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
        // A null response or URL returns without opening a tab; any other type
        // throws ClassCastException.
        val ssoData = ssoResponse as WebSsoResponse?
        val ssoUrl = ssoData?.url ?: return
        val context = owner.context
        context.loadCustomTab(
            userManager = owner.owner.userAccountManager,
            preferences = owner.owner.preferences,
            propertyUtil = owner.owner.propertyUtil,
            url = ssoUrl,
        )
    }
}
