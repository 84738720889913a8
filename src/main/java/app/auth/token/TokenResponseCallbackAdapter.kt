package app.auth.token

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Hands AppAuth's token response and error to a plain function.
 */
class TokenResponseCallbackAdapter(
    private val handler: (TokenResponse?, AuthorizationException?) -> Unit
) : AuthorizationService.TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        handler(response, ex)
    }
}
