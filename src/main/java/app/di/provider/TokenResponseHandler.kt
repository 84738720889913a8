package app.di.provider

import com.auth0.android.jwt.JWT
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.android.myt.services.model.UserAccount
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

/**
 * Always ends in manager.result, passing a null account when not authorized and the exception
 * unchanged.
 */
class TokenResponseHandler(private val manager: LoginManager) :
    ((TokenResponse?, AuthorizationException?) -> Unit) {
    override operator fun invoke(
        tokenResponse: TokenResponse?,
        exception: AuthorizationException?
    ) {
        // authorization completed
        val authState = manager.authState!!
        authState.update(tokenResponse, exception)
        // authorized when there is no authorization error and an access token or id token is present
        val authorized = authState.isAuthorized
        var result: UserAccount? = null
        if (authorized) {
            // Once authorized, tokenResponse and its idToken must be non-null, or this throws
            // NullPointerException.
            val token = tokenResponse!!.idToken!!
            val jwt = JWT(token)
            jwt.getClaim("given_name").asString()
            jwt.getClaim("cuid").asString()
            result = UserAccount(jwt.subject!!, authState, true)
        }
        manager.result(result, exception)
    }
}
