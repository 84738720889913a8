/*
 * Configures an API client that targets the OAuth URL of the given AuthConfig environment and puts
 * the signed-in user's bearer token into each header map it returns. It passes null for both the
 * refresh-token and save-account use cases. Apart from those use cases and its own getHeader, it
 * matches TokenRefreshRepository.
 */
package app.cache

import android.content.Context
import app.account.store.UserAccountManager
import app.cms.CmsRepository2
import c.a.a.a.session.AuthConfig
import com.google.gson.Gson
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus

class AuthenticatedRepository(
        identityContext: Context,
        private val identityProperties: AuthConfig,
        userAccountManager: UserAccountManager,
        gsonValue: Gson,
        eventBus : SimpleLiveDataEventBus,
        cmsRepo: CmsRepository2
) : BaseApiClient(
        context = identityContext,
        serviceProperties = identityProperties,
        userAccountManager = userAccountManager,
        refreshTokenUseCase = null,
        saveUserAccountUseCase = null,
        gson = gsonValue,
        eventBus = eventBus,
        cmsRepo = cmsRepo) {

    init {
        timeoutSeconds = 20
    }

    override fun getApiUrl2(): String {
        with(identityProperties) {
            return environment.oauthUrl
        }
    }


    @Synchronized
    override fun getHeader(): Map<String, String> {
        // Authorization is removed first, so a token from an earlier call is not kept when no
        // account or token exists now.
        headers.remove("Authorization")
        addStaticHeaders()
        val userAccount = userAccountManager.accountAndProfiles?.userAccount
        userAccount?.let {
            it.getBearerToken()?.let { authToken ->
                headers["Authorization"] =  authToken
            }
        }
        // A copy is returned, so callers never see later changes to the shared headers map.
        // @Synchronized keeps the remove-and-set steps of two threads from interleaving.
        return HashMap(headers)
    }
}
