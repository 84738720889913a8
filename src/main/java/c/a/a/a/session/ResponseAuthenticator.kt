package c.a.a.a.session

import android.annotation.SuppressLint
import android.content.Context
import app.account.store.UserAccountManager
import app.inject.factories.cart.MsisdnTokenUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.coroutines.runBlocking
import s0.f0
import s0.j0_2
import s0.l0_2

@Instrumented
class ResponseAuthenticator private constructor(
    val tokenRefresher: MsisdnTokenUseCase,
    val authStateHolder: UserAccountManager,
    val context: Context
) : s0.c_2 {
    private val className = ResponseAuthenticator::class.java.name

    override fun a(route: l0_2?, response: j0_2): f0? {
        // Re-authentication is only attempted when canUseMsisdn allows; otherwise null is
        // returned.
        val result = if (NetworkUtil.canUseMsisdn(context)) {
            val request = response.e
            // One refresh at a time per instance; runBlocking holds the calling thread until the
            // coroutine finishes.
            synchronized(this) {
                runBlocking {
                    reauthenticateRequestCoroutine(request)
                }
            }
        } else null

        return result
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: ResponseAuthenticator? = null
    }
}
