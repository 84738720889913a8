/*
 * Runs sign-in. It builds the auth intent, and turns the redirect intent into an AppAuth token
 * exchange or a direct result. On a login result it stores the username, encrypted when a key is
 * available, saves the account, and then fetches customer holdings. All holdings results reach
 * callers through one ConditionalObserver attached forever to the use case's results. Each fetch
 * points that observer at new callbacks, and onCleared detaches it. The lateinit use cases are set
 * from outside and must be assigned before any method that uses them runs, or access throws
 * UninitializedPropertyAccessException.
 */
package app.account.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.account.store.UserAccountManager
import app.auth.token.TokenResponseCallbackAdapter
import app.di.provider.TokenResponseHandler
import app.cms.events.KeyStoreManager
import app.cms.events.Resource
import app.core.AppUtils
import app.customer.update.CustomerHoldingsAndUserProfileRequest
import app.usecase.base.ResilienceUseCase
import app.inject.factories.core.LogoutUserUseCase
import app.inject.factories.offers.AccountListUseCase
import app.inject.factories.offers.SelectAccountUseCase
import app.inject.factories.offers.SortedAccountsUseCase
import app.inject.factories.offers.UpdateAccountUseCase
import app.util.Either
import app.util.SingleEventLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.domain.login.LoginManager
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.repository.Failure
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Collections
import javax.crypto.Cipher
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class LoginViewModel(
    val loginManager: LoginManager,
    val userAccountManager: UserAccountManager,
    val sharedPreferences: SharedPreferences,
    val encryptionUtil: KeyStoreManager,
    val eventSelectionBus: SimpleLiveDataEventBus,
) : ViewModel() {

    lateinit var saveUserUseCase: UpdateAccountUseCase
    lateinit var userAccountsUseCase: SortedAccountsUseCase
    lateinit var deleteUserAccountsUseCase: AccountListUseCase
    lateinit var switchUserAccount: SelectAccountUseCase
    lateinit var logoutUseCase: LogoutUserUseCase
    /**
     * Each invocation with a request and a MISID flag leads to a new value on its results
     * LiveData, which loggedInUserObserver receives.
     */
    lateinit var getCustomerHoldingsAndUpdateUserAccountUseCase: ResilienceUseCase<CustomerHoldings?, CustomerHoldingsAndUserProfileRequest>
    /**
     * Set to the current account when a holdings fetch succeeds and to null on the failure paths
     * of fetchUserAccountAndProfiles.
     */
    val userAccountLiveData = SingleEventLiveData<UserAccount?>()
    /**
     * Carries the login outcome: Loading once an account arrives, then FailureSummary or
     * FlaggedData from the profile handlers.
     */
    val userAccountResultLiveData = SingleEventLiveData<Resource<UserAccount>>()
    val userAccountsLiveData = SingleEventLiveData<List<UserAccount>>()
    /**
     * Created on the first fetch. Its isInitialized state decides both whether to register and
     * whether onCleared has anything to remove.
     */
    lateinit var loggedInUserObserver: Observer<Either<Failure, CustomerHoldings?>>

    /**
     * Since only one observer exists, a result from an earlier request that arrives after a later
     * call goes to the later call's callbacks. For example, isForceRetryOn401 = true becomes
     * alwaysInvoke, so failures reach failureBlock even with cached data, and long-cached
     * successes skip successBlock. isSwipeRefresh is sent as the request's isFromLogin.
     */
    fun fetchCustomerHoldings(
        isSwipeRefresh: Boolean = false,
        failureBlock: (Failure) -> Unit = NoOpFailureHandler,
        successBlock: (() -> Unit),
        isMISIDCheckRequired: Boolean = false,
        isForceRetryOn401: Boolean = false,
        source: String,
    ) {
        // the observer is registered only once and kept until onCleared
        if (!::loggedInUserObserver.isInitialized) {
            loggedInUserObserver = ConditionalObserver(
                isForceRetryOn401,
                failureBlock,
                successBlock
            )
            // observeForever has no lifecycle owner, so the observer stays active until
            // removeObserver in onCleared.
            getCustomerHoldingsAndUpdateUserAccountUseCase.results.observeForever(
                loggedInUserObserver
            )
        } else (loggedInUserObserver as ConditionalObserver<*>).let {
            // Later calls hand the same observer their own callbacks and retry flag.
            it.alwaysInvoke = isForceRetryOn401
            it.onData = failureBlock
            it.onFallback = successBlock
        }
        getCustomerHoldingsAndUpdateUserAccountUseCase(
            params = CustomerHoldingsAndUserProfileRequest(
                isFromLogin = isSwipeRefresh,
                source = source
            ), isMISIDCheckRequired
        )
    }

    /**
     * Does nothing if no fetch ever ran. Otherwise it detaches the observer and cancels the use
     * case, so no callback touches this cleared view model.
     */
    override fun onCleared() {
        if (::loggedInUserObserver.isInitialized) {
            getCustomerHoldingsAndUpdateUserAccountUseCase.results.removeObserver(
                loggedInUserObserver
            )
            getCustomerHoldingsAndUpdateUserAccountUseCase.cancel()
        }
    }

    fun fetchUserAccountAndProfiles(isFromLogin: Boolean, source: String) {
        // isFromLogin becomes isForceRetryOn401 and so alwaysInvoke. On success the current
        // account is published, which requires accountAndProfiles to be set.
        fetchCustomerHoldings(
            isSwipeRefresh = false,
            failureBlock = {
                if (loginManager.serviceProperties.environment.isLoopBackEnv() || loginManager.serviceProperties.environment.isSQIEnv()) {
                    // In loopback or SQI environments a failure is replaced by saving a
                    // placeholder active account with an empty AuthState, and profiles are then
                    // loaded for it.
                    val invalidAccount = UserAccount(
                        userName = "sample.user@mail.example",
                        authState = AuthState(),
                        activeState = true
                    )
                    saveUserUseCase.invoke(
                        invalidAccount,
                        onResponse = UserProfileLoader(this@LoginViewModel, invalidAccount))
                } else {
                    if (it is Failure.ServerError) {
                        // Only the first service error is checked, and the code and the exact
                        // message must both match. Any other failure publishes null.
                        if (it.serviceErrors.isNotEmpty() && it.serviceErrors[0].code == 404 && it.serviceErrors[0].message == "User is Anonymous or Unlinked"
                        ) {
                            // The current account is removed and the account list reloaded. The !!
                            // requires accountAndProfiles to be non-null here.
                            deleteUserAccounts(userAccounts = listOf(userAccountManager.accountAndProfiles!!.userAccount))
                            userAccountsUseCase(
                                Unit,
                                onResponse = EitherResultHandler(EitherSource(this@LoginViewModel))
                            )
                        } else {
                            userAccountLiveData.value = null
                        }
                    } else {
                        userAccountLiveData.value = null
                    }
                }
            },
            successBlock = {
                userAccountLiveData.value =
                    userAccountManager.accountAndProfiles!!.userAccount
            },
            source = source,
            isForceRetryOn401 = isFromLogin
        )
    }

    fun getLoginIntent(type: LoginManager.LoginPageOptions): Intent {
        return try {
            loginManager.buildAuthIntent(type)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", "com.android.chrome")))
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
        }
    }

    /**
     * A non-null account wins over ex, and when both are null nothing happens.
     */
    fun onLoginResult(
        account: UserAccount?,
        ex: Exception?
    ) {
        when {
            account != null -> {
                // Keeps the previous account as secondary before accountAndProfiles is replaced
                // below.
                userAccountManager.secondaryAccountAndProfiles = userAccountManager.accountAndProfiles
                //save the encrypted username into sharedPreference
                var userName = account.userName ?: ""
                // Holding the encryptionUtil lock serializes key store and cipher use, since the
                // shared cipher is re-initialized each time.
                synchronized(encryptionUtil) {
                    // Encrypts only when the alias exists and a cipher is available. Otherwise the
                    // plain username, or an empty string for a null name, is stored.
                    if (encryptionUtil.getKeyStore().containsAlias("NorriRixKey")) {
                        val cipher = encryptionUtil.getCipher()
                        if (cipher != null) {
                            try {
                                // From API 28 the public key comes from the alias's certificate.
                                // Earlier versions read it from the PrivateKeyEntry returned by
                                // getKey(). A failed cast lands in the catch below.
                                val key: RSAPublicKey = if (Build.VERSION.SDK_INT >= 28) {
                                    val certificate: Certificate =
                                        encryptionUtil.getKeyStore().getCertificate("NorriRixKey")
                                    certificate.publicKey as RSAPublicKey
                                } else {
                                    (encryptionUtil.getKey() as KeyStore.PrivateKeyEntry).certificate?.publicKey as RSAPublicKey
                                }
                                cipher.init(Cipher.ENCRYPT_MODE, key)
                                // The RSA ciphertext of the UTF-8 bytes is Base64-encoded with
                                // NO_WRAP, so the stored string has no line breaks.
                                userName = Base64.encodeToString(
                                    cipher.doFinal(userName.toByteArray(Charsets.UTF_8)),
                                    Base64.NO_WRAP
                                )
                            } catch (e: Exception) {
                                // the plain username is stored when encryption fails
                                FirebaseCrashlytics.getInstance()
                                    .log("encrypt(), failed to get key even after key is created, return plain text")
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                with(sharedPreferences.edit()) {
                    putString(
                        "LAST_LOGIN_USERNAME",
                        userName
                    )
                    // apply() writes to disk asynchronously and does not report failure.
                    apply()
                }
                userAccountManager.accountAndProfiles = UserAccountAndProfiles(account)
                userAccountResultLiveData.postValue(Resource.Loading())
                // Loading is posted before saving. LoginResultHandler then fetches holdings with
                // isRetry false, so no MISID check is required.
                saveUserUseCase(
                    account,
                    onResponse = LoginResultHandler(this, account, false)
                )
            }
            ex != null -> {
                // A user-cancelled flow is silent. Any other exception becomes a FailureSummary
                // wrapping a ServerError, and a PROFILE_BADGE event is sent.
                if (AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW != ex) {
                    userAccountResultLiveData.postValue(
                        Resource.FailureSummary(Failure.ServerError(ex.message, ex)))
                    eventSelectionBus.eventLiveData.value = Event(EventType.PROFILE_BADGE, null)
                }
            }
        }
    }

    fun saveUserAccount(userAccount: UserAccount) {
        // copy() leaves the caller's object unchanged and saves a version whose authState is null.
        val userAccount = userAccount.copy(authState = null)
        // fold sends a failure to SaveUserFailureHandler and a success to IgnoreResult.
        saveUserUseCase(userAccount, onResponse = {
            it.fold(SaveUserFailureHandler(parent = this@LoginViewModel), IgnoreResult)
        })
    }

    fun logout(userAccount: UserAccount) {
        logoutUseCase(userAccount)
    }

    fun deleteUserAccounts(userAccounts: List<UserAccount>) {
        deleteUserAccountsUseCase(
            userAccounts,
            onResponse = {
                it.fold(IgnoreFailure, DeleteSuccess(parent = this@LoginViewModel))
            })
    }

    /**
     * Reads the AppAuth extras from the redirect intent and stores an AuthState built from the
     * response and the exception. With a response it starts the code-for-token exchange. Otherwise
     * it calls loginManager.result(null, exception) directly. For example, an intent carrying only
     * an exception extra leads to onLoginResult posting a failure unless the flow was cancelled by
     * the user.
     */
    fun handleAuthResponse(data: Intent) {
        // Both branches forward to onLoginResult the same way.
        loginManager.result = { u: UserAccount?, e: Exception? ->
            when {
                (userAccountManager.accountAndProfiles != null && userAccountManager.accountAndProfiles?.userAccount != null) -> {
                    onLoginResult(account = u, ex = e)
                }
                else -> {
                    onLoginResult(account = u, ex = e)
                }
            }
        }
        val dataIntent = data
        var exception: AuthorizationException? = null
        if (dataIntent.hasExtra("net.openid.appauth.AuthorizationException")) {
            try {
                val stringExtra = dataIntent.getStringExtra("net.openid.appauth.AuthorizationException")
                // An empty or missing extra fails this check. Unparseable JSON is rethrown as
                // IllegalArgumentException.
                AppUtils.requireNotEmpty(stringExtra, "jsonStr cannot be null or empty")
                exception = AuthorizationException.fromJson(JSONObject(stringExtra))
            } catch (ex: JSONException) {
                throw IllegalArgumentException("Intent contains malformed exception data", ex)
            }
        }

        AppUtils.requireNonNull(dataIntent, "dataIntent must not be null")
        var authorizationResponse: AuthorizationResponse? = null
        if (dataIntent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            authorizationResponse = try {
                // Malformed response JSON is rethrown as IllegalArgumentException, so the token
                // exchange never starts.
                AuthorizationResponse.jsonDeserialize(JSONObject(
                    dataIntent.getStringExtra("net.openid.appauth.AuthorizationResponse")
                ))
            } catch (ex: JSONException) {
                throw IllegalArgumentException("Intent contains malformed auth response", ex)
            }
        }
        val authService = loginManager.getOAuthAuthorizationService()
        loginManager.authState = AuthState(authorizationResponse, exception)
        when {
            authorizationResponse != null -> {
                // exchange the authorization code for tokens; AppAuth checks the code, client id,
                // redirect URI and PKCE verifier while it builds the request, and throws when one
                // is missing, so a response without a code never reaches the token endpoint.
                val additionalExchangeParameters = Collections.emptyMap<String, String>()
                val tokenRequest = authorizationResponse.createTokenExchangeRequest(additionalExchangeParameters)
                val callback = TokenResponseCallbackAdapter(TokenResponseHandler(loginManager))
                authService.performTokenRequest(tokenRequest, callback)
            }
            else -> {
                // When neither extra is present, both arguments are null and onLoginResult does
                // nothing.
                loginManager.result(null, exception)
            }
        }
        // The service is disposed on both paths, right after the exchange request is issued.
        authService.dispose()
    }
}
