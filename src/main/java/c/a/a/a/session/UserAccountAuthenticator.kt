/*
 * Handles OkHttp authentication challenges for the signed-in user account. Under a lock, it
 * refreshes an access token that is missing or close to expiry and resends the request with the
 * new bearer header. Otherwise it resends with the stored token, but only when that token differs
 * from the one the server rejected. A 400 from the refresh flags and saves the account and posts a
 * REVOKE event. Every other failure returns null, so OkHttp delivers the original response.
 */
package c.a.a.a.session

import app.account.store.UserAccountManager
import app.inject.factories.core.UserAccountUseCase
import app.inject.factories.offers.UpdateAccountUseCase
import app.util.Either
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.repository.Failure
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
class UserAccountAuthenticator(
    private val refreshTokenUseCase: UserAccountUseCase,
    private val saveUserAccountUseCase: UpdateAccountUseCase,
    private val userAccountManager: UserAccountManager,
    private val eventBus: SimpleLiveDataEventBus
) : Authenticator {
    private val className = UserAccountAuthenticator::class.java.name

    /**
     * A non-null Request makes OkHttp retry with it, and null ends the retries.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request

        // Threads that arrive while a refresh runs wait here. Afterwards the expiry check fails
        // for them, and the else branch resends with the new token.
        val result = synchronized(this) {
            // refresh when the access token is missing or expires within the next minute
            if (userAccountManager.hasAuthState() && userAccountManager.accountAndProfiles?.userAccount
                    ?.authState?.let {
                        // If the expiry time is now + 30 000 ms, that is within the 60 000 ms window,
                        // so a refresh runs.
                        if (it.accessTokenExpirationTime == null) it.accessToken == null
                        else it.accessTokenExpirationTime!! <= System.currentTimeMillis() + 60000
                    }!!
            ) {
                // When hasAuthState() is true, the account and its authState must be present,
                // because the !! in the condition and here throws otherwise.
                val freshAccountDetails = refreshTokenUseCase.userRepository.refreshToken(
                    userAccountManager.accountAndProfiles?.userAccount!!
                )

                when (freshAccountDetails) {
                    is Either.Error -> {
                        when (freshAccountDetails.failure()) {
                            is Failure.BadRequest400Error -> {
                                val accName = userAccountManager.accountAndProfiles?.userAccount?.userName
                                // The user name is captured before setAccountFlag and sent in the
                                // REVOKE event after saveUserAccountUseCase completes.
                                userAccountManager.setAccountFlag()
                                userAccountManager.accountAndProfiles?.userAccount?.let {
                                    // The callback runs once the save completes, and postValue
                                    // hands the event to observers on the main thread.
                                    saveUserAccountUseCase.invoke(it) {
                                        eventBus.eventLiveData.postValue(
                                            Event(
                                                EventType.REVOKE,
                                                accName
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                        null
                    }
                    is Either.Success -> {
                        val accountAndProfiles = freshAccountDetails.data()
                        // addBearerToken reads the token from userAccountManager rather than from the
                        // refresh result.
                        addBearerToken(request)
                    }
                    else -> null
                }
            } else {
                val currentToken = userAccountManager.accountAndProfiles?.userAccount?.getBearerToken()
                // Comparing against the rejected header stops an endless loop of retries with a
                // token the server has already refused.
                if (userAccountManager.hasAuthState() && currentToken != null &&
                    request.header("Authorization") != currentToken
                ) addBearerToken(request) else null
            }
        }
        return result
    }

    /**
     * Returns a copy of the request with its Authorization header replaced by the stored bearer
     * token. A null request yields null, and a missing account or token throws at the !!.
     */
    fun addBearerToken(f: Request?): Request? {
        val userAccount = userAccountManager.accountAndProfiles?.userAccount
        userAccount?.authState?.jsonSerializeString()
        val newRequest: Request.Builder? = f?.let {
            f.newBuilder().also { request ->
                request.header("Authorization", userAccount?.getBearerToken()!!)
            }
        }
        return newRequest?.let { OkHttp3Instrumentation.build(it) }
    }

    companion object {
        /**
         * Static holder for a shared instance; nothing in this class assigns it.
         */
        var instance: UserAccountAuthenticator? = null
    }
}
