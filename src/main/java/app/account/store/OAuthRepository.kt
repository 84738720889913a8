/*
 * Holds the OAuth API and auth configuration; API calls go through the inherited base repository.
 */
package app.account.store

import app.cache.BaseApiRepository
import c.a.a.a.session.AuthConfig
import com.symetia.android.myt.services.api.OAuthApi

class OAuthRepository(
    val oAuthApi: OAuthApi,
    serviceProperties: AuthConfig
) : BaseApiRepository() {
    val serviceProperties2: AuthConfig = serviceProperties
}
