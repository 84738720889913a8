/*
 * Builds one Retrofit instance per client on first use, over an OkHttp client whose interceptors
 * add request headers, record per-request metrics and, in loopback or SQI environments, add extra
 * interceptors. Subclasses change behaviour through open hooks: getApiUrl2 for the base URL,
 * getHeader for the header map, getAuthenticator for authentication challenges, and getUserName or
 * getHashedUserName for identity headers. The hooks and timeoutSeconds are read inside the lazy
 * builder. Overrides and any timeout set in a subclass init block therefore apply when getRetrofit
 * is first called, and later changes do not rebuild the client.
 */
package app.cache

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.account.store.UserAccountManager
import app.cms.CmsRepository2
import app.inject.factories.core.UserAccountUseCase
import app.inject.factories.offers.UpdateAccountUseCase
import c.a.a.a.session.AuthConfig
import c.a.a.a.session.UserAccountAuthenticator
import app.util.StringUtils
import com.google.gson.Gson
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.repository.LoopBackInterceptor
import com.symetia.android.myt.services.repository.SqiEnvInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseApiClient(
    protected val context: Context,
    protected val serviceProperties: AuthConfig,
    protected val userAccountManager: UserAccountManager,
    private val refreshTokenUseCase: UserAccountUseCase?,
    private val saveUserAccountUseCase: UpdateAccountUseCase?,
    @JvmField
    protected val gson: Gson,
    protected val eventBus: SimpleLiveDataEventBus,
    cmsRepo: CmsRepository2
) {
    /**
     * Read only once, when the lazy Retrofit is built, so a change after the first getRetrofit
     * call has no effect.
     */
    protected var timeoutSeconds: Long = 60

    private val retrofitLazy: Lazy<Retrofit> = lazy {
        // Bound reference to the open getHeader, so the interceptor calls a subclass override
        // rather than this base version.
        val headerInterceptor = HeaderInterceptor(this::getHeader)

        OkHttpClient.Builder().also { okHttpClientBuilder ->
            okHttpClientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            okHttpClientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            okHttpClientBuilder.addInterceptor(headerInterceptor)
            // OkHttp runs application interceptors in the order added, so the metrics interceptor
            // receives the request as passed on by the header interceptor, which is where its
            // hashed-user-name header would come from.
            okHttpClientBuilder.addInterceptor(NetworkMetricsInterceptor())

            val loggingInterceptor = HttpLoggingInterceptor()
            // Level NONE makes this interceptor log nothing.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            okHttpClientBuilder.addInterceptor(loggingInterceptor)

            // With no authenticator set, OkHttp hands authentication challenges back to the caller
            // without retrying.
            getAuthenticator()?.let {
                okHttpClientBuilder.authenticator(it)
            }

            if (serviceProperties.environment.isLoopBackEnv()) {
                okHttpClientBuilder.addInterceptor(LoopBackInterceptor(gson))
            }

            if(serviceProperties.environment.isSQIEnv()){
                okHttpClientBuilder.addInterceptor(SqiEnvInterceptor())
            }
        }.let { okHttpClientBuilder: OkHttpClient.Builder ->
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClientBuilder.build())
                .baseUrl(getApiUrl2())
                .build()
        }
    }


    /**
     * Called only inside the lazy builder, so the base URL is fixed at the first getRetrofit call.
     */
    protected open fun getApiUrl2(): String = serviceProperties.environment.apiUrl

    protected val headers: HashMap<String, String> = hashMapOf()

    /**
     * Shares the instance monitor with getHeader, so header writes from concurrent requests do not
     * interleave.
     */
    @Synchronized
    protected fun addStaticHeaders() {
        // TUID is managed only in the two mock environment types, and in other environments an
        // existing TUID entry is left as is.
        if (serviceProperties.environment.type == Environment.Type.AWSMOCK || serviceProperties.environment.type == Environment.Type.MOCK)
            getUserName()?.let {
                headers["TUID"] = it
            } ?: run {
                headers.remove("TUID")
            }

        headers["source-system"] = "ExampleTelcoAndroid"
        headers["hashed-user-name"] = getHashedUserName()

        // authToken must hold at least one "|". For example, "5.1|Android" gives app-version 5.1
        // and user-agent Android, while a token without "|" makes types[1] throw
        // IndexOutOfBoundsException.
        val clientTypes = serviceProperties.authToken
        val types = clientTypes.split("|")

        headers["app-version"] = types[0]
        headers["user-agent"] = types[1]
    }

    open fun getHashedUserName(): String {
        // Falls back to a single space when no user name is known.
        return getUserName()?.let { StringUtils.sha1(it) } ?: " "
    }

    /**
     * Rebuilds the static headers on every call and returns a copy, so later writes to the shared
     * map do not reach a header set already handed out.
     */
    @Synchronized
    open fun getHeader(): Map<String, String> {
        addStaticHeaders()

        // Authorization is only written when a bearer token exists. It is removed otherwise.
        userAccountManager.accountAndProfiles?.userAccount?.getBearerToken()?.let {
            headers["Authorization"] = it
        } ?: headers.remove("Authorization")

        return HashMap(headers)
    }

    @VisibleForTesting
    open fun getAuthenticator(): Authenticator? {
        // Returns null unless both use cases were supplied.
        return refreshTokenUseCase?.let { refreshTokenUseCase ->
            saveUserAccountUseCase?.let { saveUserAccountUseCase ->
                // A single authenticator instance is shared by all clients
                if (UserAccountAuthenticator.instance == null) {
                    UserAccountAuthenticator.instance = UserAccountAuthenticator(
                        refreshTokenUseCase,
                        saveUserAccountUseCase,
                        userAccountManager,
                        eventBus
                    )
                }
                UserAccountAuthenticator.instance as UserAccountAuthenticator
            }
        }
    }

    open fun getUserName():String?{
        return userAccountManager.accountAndProfiles?.userAccount?.userName
    }

    /**
     * The first call builds the Retrofit instance, and every later call returns that same
     * instance.
     */
    fun getRetrofit():Retrofit{
        return retrofitLazy.value;
    }
}
