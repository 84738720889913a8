/*
 * Adds headers from a supplier to every outgoing OkHttp request. The supplier is called again for
 * each request, so token changes apply at once.
 */
package app.cache

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

@Instrumented
class HeaderInterceptor(private val header: () -> Map<String, String>) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any Chain that is not a RealInterceptorChain throws ClassCastException here.
        val request = (chain as RealInterceptorChain).request()
        val builder = request.newBuilder()
        // addHeader appends, so a name already on the request ends up with two values.
        header().forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        return chain.proceed(OkHttp3Instrumentation.build(builder))
    }
}
