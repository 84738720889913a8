package app.di.provider

import net.openid.appauth.AuthorizationException
import r0.a.a.g
import r0.a.a.w

/**
 * Adapts a Kotlin function to g.b, passing both arguments through unchanged.
 */
class AuthorizationCallback( private val callback: (w?, AuthorizationException?) -> Unit) :
    g.b {
    override fun a(
        tokenResponse: w?,
        exception: AuthorizationException?
    ) {
        callback(tokenResponse, exception)
    }
}
