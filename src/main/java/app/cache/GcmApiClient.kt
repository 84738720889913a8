/*
 * Targets gcmLocalityUrl with no authenticator and sends the shared header map as it stands, with
 * no call to addStaticHeaders and no Authorization token.
 */
package app.cache

import android.content.Context
import app.account.store.UserAccountManager
import app.cms.CmsRepository2
import c.a.a.a.session.AuthConfig
import com.google.gson.Gson
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus

class GcmApiClient(
    context: Context,
    serviceProperties: AuthConfig,
    userAccountManager: UserAccountManager,
    gsonValue: Gson,
    eventBus: SimpleLiveDataEventBus,
    cmsRepo: CmsRepository2,
) : BaseApiClient(
    context,
    serviceProperties, userAccountManager,
    refreshTokenUseCase = null, saveUserAccountUseCase = null,
    gsonValue, eventBus, cmsRepo
) {

    /**
     * Returns the live shared map rather than a copy, and nothing reached through this class
     * writes to it.
     */
    override fun getHeader(): Map<String, String> {
        return headers
    }

    override fun getApiUrl2(): String {
        return serviceProperties.environment.gcmLocalityUrl
    }
}
