/*
 * Tags each request with a fresh random correlation ID and the current New Relic session ID, then
 * records the response code and those values as a New Relic custom event, with one event name for
 * successful responses and another for the rest.
 */
package app.cache

import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class NetworkMetricsInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val uuid = UUID.randomUUID().toString()
        val currentSessionId = NewRelic.currentSessionId()
        var myRequest = chain.request()

        myRequest = myRequest.newBuilder()
            .addHeader("correlation-id", uuid)
            .addHeader("session-id", currentSessionId)
            .build()
        // Read from the tagged request, so the value is whatever an earlier interceptor set, and a
        // missing header is reported as a single space.
        val userName = myRequest.header("hashed-user-name")
        val response = chain.proceed(myRequest)
        val attributes = hashMapOf<String, Any>()
        attributes["ResponseCode"] = response.code.toString()
        attributes["correlation-id"] = uuid
        attributes["session-id"] = currentSessionId
        attributes["hashed-user-name"] = userName ?: " "
        // isSuccessful holds for codes 200 to 299, and any other code is reported as an error
        // event.
        if (response.isSuccessful) {
            NewRelic.recordCustomEvent("MobileHttpRequest", attributes)
        } else {
            NewRelic.recordCustomEvent("MobileHttpRequestError", attributes)
        }
        return response
    }
}
