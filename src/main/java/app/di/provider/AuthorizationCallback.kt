/*
 * Bridges AppAuth's token-request completion into a Kotlin function, so that a function such as
 * TokenResponseHandler receives the response and the error.
 */
package app.di.provider

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Adapts a Kotlin function to AuthorizationService.TokenResponseCallback, passing both arguments
 * through unchanged.
 */
class AuthorizationCallback( private val callback: (TokenResponse?, AuthorizationException?) -> Unit) :
    AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(
        tokenResponse: TokenResponse?,
        exception: AuthorizationException?
    ) {
        // Either argument may be null, and the wrapped function decides how to treat the pair.
        callback(tokenResponse, exception)
    }
}
