/*
 * Calls the apiUrl of the given identity config with a 20-second timeout. It adds a netToken
 * header from the stored MSISDN details, and it hashes the normalized first service ID with
 * SHA-256 to fill hashed-user-name. When a MsisdnTokenUseCase is supplied, challenges go to one
 * ResponseAuthenticator shared across clients; without it no authenticator is set.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.account.store.UserAccountManager
import app.cms.CmsRepository2
import app.inject.factories.cart.MsisdnTokenUseCase
import c.a.a.a.session.AuthConfig
import c.a.a.a.session.ResponseAuthenticator
import app.util.StringUtils
import com.google.gson.Gson
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import okhttp3.Authenticator

class NetIdApiClient(
    identityContext: Context,
    identityProperties: AuthConfig,
    userAccountManager: UserAccountManager,
    gsonValue: Gson,
    eventBus: SimpleLiveDataEventBus,
    private val getMsisdnUserUseCase: MsisdnTokenUseCase?,
	cmsRepo: CmsRepository2
) : BaseApiClient(
    identityContext, identityProperties, userAccountManager,
    refreshTokenUseCase = null, saveUserAccountUseCase = null,
    gsonValue, eventBus, cmsRepo
) {
    lateinit var preferences: SharedPreferences

    init {
        this.timeoutSeconds = 20
    }

    override fun getHashedUserName(): String {
        // Unlike the base, the hash comes from the account's first service ID rather than
        // getUserName.
        val phoneNumber = StringUtils.normalizePhoneNumber(userAccountManager.getFirstServiceId(), true)
        return StringUtils.sha256(phoneNumber)
    }

    @Synchronized
    override fun getHeader(): Map<String, String> {
        // Adds no Authorization header here, only the static headers and netToken.
        addStaticHeaders()

        // netToken is only written when present. An earlier value is removed otherwise.
        userAccountManager.msisdnDetails?.netIdTokenResponse?.netToken?.let {
                headers["netToken"] = it
        } ?: headers.remove("netToken")

        return HashMap(headers)
    }

    override fun getAuthenticator(): Authenticator? {
        return getMsisdnUserUseCase?.let { msisdnTokenUseCase ->
            // A single authenticator instance is shared by all clients
            if (ResponseAuthenticator.instance == null) {
                ResponseAuthenticator.instance = ResponseAuthenticator(msisdnTokenUseCase, userAccountManager, context)
            }
            ResponseAuthenticator.instance as ResponseAuthenticator
        }
    }

    /**
     * Reads the user name from the shared preferences key MSISDN_TUID_VALUE.
     */
    override fun getUserName(): String? = preferences.getString("MSISDN_TUID_VALUE", " ")
}
