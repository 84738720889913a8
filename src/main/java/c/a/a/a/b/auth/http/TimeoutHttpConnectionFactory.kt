/*
 * Supplies AppAuth with HTTP connections that pass through an instrumentation wrapper, must
 * connect within 15 s and read within 10 s, and do not follow redirects.
 */
package c.a.a.a.b.auth.http

import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import net.openid.appauth.connectivity.ConnectionBuilder

@Instrumented
class TimeoutHttpConnectionFactory : ConnectionBuilder {
    private val connectTimeoutMs = TimeUnit.SECONDS.toMillis(15).toInt()
    private val readTimeoutMs = TimeUnit.SECONDS.toMillis(10).toInt()

    override fun openConnection(uri: Uri): HttpURLConnection =
        (URLConnectionInstrumentation.openConnection(URL(uri.toString()).openConnection()) as HttpURLConnection).apply {
            connectTimeout = connectTimeoutMs
            readTimeout = readTimeoutMs
            // A redirect comes back as its 3xx response instead of being followed to another URL.
            instanceFollowRedirects = false
        }
}
