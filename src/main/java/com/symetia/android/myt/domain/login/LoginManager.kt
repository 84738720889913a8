/*
 * Builds OpenID Connect authorization intents with the AppAuth library, for either login or
 * password reset. buildAuthIntent assembles a request from oauthUrl, a redirect URI chosen by
 * environment type, fixed scopes and the optional loginHint. It then asks an AuthorizationService
 * for the intent and disposes that service. authState and result are mutable state for callers and
 * are not read here.
 */
package com.symetia.android.myt.domain.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import c.a.a.a.b.auth.http.TimeoutHttpConnectionFactory
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.services.model.UserAccount
import c.a.a.a.session.AuthConfig
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

class LoginManager(private val context: Context, val serviceProperties: AuthConfig) {

    enum class LoginPageOptions { LOGIN, RESETPASSWORD }

    var authState: AuthState? = null
    var result: (UserAccount?, Exception?) -> Unit = { _, _ -> }
    /**
     * Defaults to the environment's OAuth URL, but can be replaced before building a request,
     * because the endpoints are derived from it each time.
     */
    var oauthUrl: String = serviceProperties.environment.oauthUrl
    var loginHint: String? = null

    private val TAG = this::class.java.simpleName

    private fun getAuthRequest(
        eventType: LoginPageOptions
    ): AuthorizationRequest {
        // Each endpoint appends its path to oauthUrl with a slash between them, so a value of base
        // yields base/identity/as/token.oauth2 for the token endpoint.
        val authorizationEndpoint = Uri.parse(
            String.format("%s/%s",
                oauthUrl,
                "identity/as/authorization.oauth2"
            )
        )
        val tokenEndpoint =
            Uri.parse(String.format("%s/%s", oauthUrl, "identity/as/token.oauth2"))
        val serviceConfiguration = AuthorizationServiceConfiguration(authorizationEndpoint, tokenEndpoint)

        // PVT and BETA redirect to a fixed scheme, while other environments use the running app's
        // package name as the scheme.
        val redirectUri : Uri = if (serviceProperties.environment.type == Environment.Type.PVT ||
            serviceProperties.environment.type == Environment.Type.BETA) {
            Uri.parse(String.format("%s:%s", "com.dalvevan.mobile.norririx", "//oauth2redirect"))
        } else {
            Uri.parse(String.format("%s:%s", context.packageName, "//oauth2redirect"))
        }

        val builder = AuthorizationRequest.Builder(
            serviceConfiguration,
            "your-client-id",
            ResponseTypeValues.CODE,
            redirectUri
        )
            .setScopes("openid", "profile", "m2w")
            .setPrompt("login")

        // A null hint leaves the request without one.
        loginHint?.let { builder.setLoginHint(it) }

        // Password reset reuses the login request and adds one extra parameter.
        if (eventType == LoginPageOptions.RESETPASSWORD) {
            builder.setAdditionalParameters(
                mapOf("PasswordReset_UsernameVerification" to "true")
            )
        }

        return builder.build()
    }

    fun buildAuthIntent(eventType: LoginPageOptions): Intent {
        val request = getAuthRequest(eventType)
        val service = getOAuthAuthorizationService()
        // The service is disposed in finally, so it is released even if creating the intent
        // throws.
        try {
            return service.getAuthorizationRequestIntent(request)
        } finally {
            service.dispose()
        }
    }

    /**
     * The MOCK environment gets a timeout connection factory, and every other type uses AppAuth's
     * default configuration.
     */
    fun getOAuthAuthorizationService(): AuthorizationService {
        // The mock environment uses its own connection builder
        return if (serviceProperties.environment.type == Environment.Type.MOCK) {
            AuthorizationService(
                context,
                AppAuthConfiguration.Builder()
                    .setConnectionBuilder(TimeoutHttpConnectionFactory())
                    .build()
            )
        } else {
            AuthorizationService(context, AppAuthConfiguration.DEFAULT)
        }
    }
}
