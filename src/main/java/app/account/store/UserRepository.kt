package app.account.store

import android.text.TextUtils
import app.cache.BaseDataSource
import app.util.Either
import app.util.GsonHolder
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure
import java.util.Collections
import java.util.Objects
import org.json.JSONObject
import r0.a.a.v
import r0.a.a.w

/**
 * Refreshes the OAuth token of a user account and stores the updated auth state.
 */
class UserRepository(private val userAccountDbDS: AccountDaos, private val userNetworkRepo: OAuthRepository, private val userAccountManager: UserAccountManager, loginManager: LoginManager, eventSelectionBus: SimpleLiveDataEventBus) : BaseDataSource() {

    /**
     * Throws before any network call if the account has no auth state, or has no value to send as
     * refresh_token. On success it returns the token taken from the parsed response.
     */
    fun refreshToken(userAccount: UserAccount): Either<Failure, String> {
        val call = userNetworkRepo.oAuthApi.refreshToken(hashMapOf(
            "client_id" to "YOUR_CLIENT_ID",
            "grant_type" to "refresh_token",
            "refresh_token" to userAccount.authState!!.a_4!!
        ))

        // The fold branches record their outcome in these variables. The final return rebuilds the
        // Either from them, not from the fold's own result.
        var error: Failure? = null
        var token: String? = null
        userNetworkRepo.callApi(call).fold({ failed: Failure ->
            error = failed
            Either.Error(failed, false)
        }) { response: AuthResponse? ->
            val jsonResponse = GsonHolder.gson.toJson(response!!)
            val authState = userAccount.authState!!
            // The rebuilt request carries no extra parameters.
            val additionalParameters = Collections.emptyMap<String, String>()

            // Build the refresh token request from the last authorization response
            if (authState.a_4 == null) {
                throw IllegalStateException("No refresh token available for refresh request")
            }
            val lastResponse = authState.d
                ?: throw IllegalStateException("No authorization configuration available for refresh request")
            val authorizationRequest = lastResponse.b
            val configuration = authorizationRequest.b
            val clientId = authorizationRequest.c_4
            Objects.requireNonNull(configuration)
            c.a.b.a.t(clientId, "clientId cannot be null or empty")
            LinkedHashMap<String, String>()
            c.a.b.a.t("refresh_token", "grantType cannot be null or empty")
            if (!TextUtils.isEmpty(null)) {
                throw NullPointerException()
            }
            val refreshToken = authState.a_4
            if (refreshToken != null) {
                c.a.b.a.t(refreshToken, "refresh token cannot be empty if defined")
            }
            val parameters = c.a.b.a.q(additionalParameters, v.a)
            c.a.b.a.u(refreshToken, "refresh token must be specified for grant_type = refresh_token")
            val tokenRequest = v(configuration, clientId, null, "refresh_token", null, null, null, refreshToken, null, Collections.unmodifiableMap(parameters))

            // Parse the token response from the API result and apply it to the auth state
            val responseBuilder = w.a(tokenRequest)
            c.a.b.a.t(jsonResponse, "json cannot be null or empty")
            responseBuilder.b(JSONObject(jsonResponse))
            val tokenResponse = responseBuilder.a()
            userAccount.authState!!.e(tokenResponse, null)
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
            // Throws if tokenResponse.d is null, so success always carries a non-null token.
            token = tokenResponse.d!!
            Either.Success(token!!, false)
        }

        return error?.let { Either.Error(it, false) } ?: Either.Success(token!!, false)
    }

}
