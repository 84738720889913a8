/*
 * Answers OkHttp authentication challenges by fetching a network token when the device can use
 * one. Otherwise it returns null, so OkHttp stops retrying.
 */
package c.a.a.a.session

import android.annotation.SuppressLint
import android.content.Context
import app.account.store.UserAccountManager
import app.inject.factories.cart.MsisdnTokenUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
class ResponseAuthenticator(
    val tokenRefresher: MsisdnTokenUseCase,
    val authStateHolder: UserAccountManager,
    val context: Context
) : Authenticator {
    private val className = ResponseAuthenticator::class.java.name

    override fun authenticate(route: Route?, response: Response): Request? {
        val result = if (NetworkUtil.canUseMsisdn(context)) {
            val request = response.request
            // Locking on this makes concurrent challenges refresh one at a time, and runBlocking
            // holds the OkHttp thread until the suspend call finishes.
            synchronized(this) {
                runBlocking {
                    reauthenticateRequestCoroutine(request)
                }
            }
        } else null

        return result
    }

    companion object {
        /**
         * Suppresses the lint warning about a static field that holds a Context.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: ResponseAuthenticator? = null
    }
}
