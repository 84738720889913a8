package app.di.provider

import c.f.a.a.d
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.android.myt.services.model.UserAccount
import net.openid.appauth.AuthorizationException
import r0.a.a.w

/**
 * Always ends in manager.result, passing a null account when not authorized and the exception
 * unchanged.
 */
class TokenResponseHandler(private val manager: LoginManager) :
    ((w?, AuthorizationException?) -> Unit) {
    override operator fun invoke(
        tokenResponse: w?,
        exception: AuthorizationException?
    ) {
        // authorization completed
        manager.authenticationState.e(tokenResponse, exception)
        val authState = manager.authenticationState
        // authorized when there is no authorization error and an access token or id token is present
        val authorized = authState.g == null &&
            (authState.a() != null || (authState.e?.f ?: authState.d?.h) != null)
        var result: UserAccount? = null
        if (authorized) {
            // Once authorized, tokenResponse and its f must be non-null, or this throws
            // NullPointerException.
            val token = tokenResponse!!.f!!
            val jwt = d(token)
            jwt.c("given_name").a()
            jwt.c("cuid").a()
            result = UserAccount(jwt.g.a!!, manager.authenticationState, true)
        }
        manager.result(result, exception)
    }
}
