/*
 * Sends requests to msisdnTokenUrl with a 20-second timeout and no authenticator, adding only the
 * static headers and no Authorization header. Its user name comes from shared preferences rather
 * than the signed-in account, and it feeds the hashed-user-name header and, in mock environments,
 * TUID.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.account.store.UserAccountManager
import app.cms.CmsRepository2
import c.a.a.a.session.AuthConfig
import com.google.gson.Gson
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus

/**
* Unlike the BaseApiClient, this client has no response authenticator to
* re-attempt failed requests.
*/
class MsisdnTokenApiClient(
    identityContext: Context,
    private var identityProperties: AuthConfig,
    userAccountManager: UserAccountManager,
    gsonValue: Gson,
    eventBus: SimpleLiveDataEventBus,
    cmsRepo: CmsRepository2
) : BaseApiClient(
    identityContext, identityProperties, userAccountManager,
    refreshTokenUseCase = null, saveUserAccountUseCase = null,
    gsonValue, eventBus, cmsRepo
){
    /**
     * Must be assigned before the first request, because getUserName reads it while headers are
     * built; an unassigned value throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    init {
        timeoutSeconds = 20
    }
    @Synchronized
    override fun getHeader(): Map<String, String> {
        addStaticHeaders()
        return HashMap(headers)
    }

    override fun getApiUrl2(): String  = identityProperties.environment.msisdnTokenUrl

    /**
     * Reads the user name from the shared preferences key MSISDN_TUID_VALUE.
     */
    override fun getUserName(): String? = preferences.getString("MSISDN_TUID_VALUE", null)
}
