/*
 * Configures an API client against the OAuth URL of the given AuthConfig environment, and passes
 * the refresh-token and save-account use cases through to BaseApiClient. It has the same URL and
 * timeout as AuthenticatedRepository, but supplies both use cases instead of null and keeps the
 * parent's header building. The class is open to subclassing.
 */
package app.cache

import android.content.Context
import app.account.store.UserAccountManager
import app.cms.CmsRepository2
import app.inject.factories.core.UserAccountUseCase
import app.inject.factories.offers.UpdateAccountUseCase
import c.a.a.a.session.AuthConfig
import com.google.gson.Gson
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus

open class TokenRefreshRepository(
        identityContext: Context,
        private val identityProperties: AuthConfig,
        userAccountManager: UserAccountManager,
        gsonValue: Gson,
        eventBus : SimpleLiveDataEventBus,
        refreshTokenUseCase: UserAccountUseCase,
        saveUserAccountUseCase: UpdateAccountUseCase,
        cmsRepo: CmsRepository2
) : BaseApiClient(
        context = identityContext,
        serviceProperties = identityProperties,
        userAccountManager = userAccountManager,
        refreshTokenUseCase = refreshTokenUseCase,
        saveUserAccountUseCase = saveUserAccountUseCase,
        gson = gsonValue,
        eventBus = eventBus,
        cmsRepo = cmsRepo) {

    init {
        // init runs after BaseApiClient's constructor, so any timeout set there is overwritten.
        // Code in that constructor that reads timeoutSeconds still sees the earlier value.
        timeoutSeconds = 20
    }

    override fun getApiUrl2(): String {
        with(identityProperties) {
            return environment.oauthUrl
        }
    }
}
