package app.account.store

import app.cache.BaseDataSource
import app.util.Either
import app.util.GsonHolder
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure
import java.util.Collections
import org.json.JSONObject
import net.openid.appauth.TokenResponse

/**
 * Refreshes the OAuth token of a user account and stores the updated auth state.
 */
class UserRepository(val userAccountDbDS: AccountDaos, val userNetworkRepo: OAuthRepository, private val userAccountManager: UserAccountManager, loginManager: LoginManager, eventSelectionBus: SimpleLiveDataEventBus) : BaseDataSource() {

    /**
     * Throws before any network call if the account has no auth state, or has no value to send as
     * refresh_token. On success it returns the token taken from the parsed response.
     */
    fun refreshToken(userAccount: UserAccount): Either<Failure, String> {
        val call = userNetworkRepo.oAuthApi.refreshToken(hashMapOf(
            "client_id" to "YOUR_CLIENT_ID",
            "grant_type" to "refresh_token",
            "refresh_token" to userAccount.authState!!.refreshToken!!
        ))

        // The branches record their outcome in these variables. The final return rebuilds the
        // Either from them.
        var error: Failure? = null
        var token: String? = null
        when (val result = userNetworkRepo.callApi<AuthResponse, AuthResponse?>(call)) {
            is Either.Error -> error = result.failure
            is Either.Success -> {
                val response = result.data
                val jsonResponse = GsonHolder.gson.toJson(response!!)
                val authState = userAccount.authState!!
                // The rebuilt request carries no extra parameters.
                val additionalParameters = Collections.emptyMap<String, String>()

                // Build the refresh token request from the last authorization response; it throws
                // when there is no refresh token or no authorization configuration.
                val tokenRequest = authState.createTokenRefreshRequest(additionalParameters)

                // Parse the token response from the API result and apply it to the auth state
                val responseBuilder = TokenResponse.Builder(tokenRequest)
                responseBuilder.fromResponseJson(JSONObject(jsonResponse))
                val tokenResponse = responseBuilder.build()
                userAccount.authState!!.update(tokenResponse, null)
                // The account's auth state object is stored under its user name after the call above.
                userAccountDbDS.userAccountDao.updateAuthState(userAccount.userName, userAccount.authState!!)

                // The cached profiles are replaced only when the refreshed account is the one
                // currently held. Refreshing another account leaves them unchanged.
                if (userAccountManager.accountAndProfiles?.userAccount?.userName == userAccount.userName) {
                    userAccountManager.accountAndProfiles =
                        userAccountManager.accountAndProfiles?.copyAccountAndProfiles(
                            userAccount
                        )
                }
                // Throws if the access token is null, so success always carries a non-null token.
                token = tokenResponse.accessToken!!
            }
            else -> {}
        }

        return error?.let { Either.Error(it, false) } ?: Either.Success(token!!, false)
    }

}
