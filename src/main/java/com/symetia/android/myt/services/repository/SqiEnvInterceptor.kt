/*
 * Adds three fixed identity headers to every outgoing request, keeps its existing headers, method
 * and body, and passes it on down the chain.
 */
package com.symetia.android.myt.services.repository

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class SqiEnvInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //Create a new request
        val newRequest = request.newBuilder()
            .headers(request.headers)
            // custom headers
            .addHeader("tdi-guid", "G00000000000")
            .addHeader("FQUN", "sqi")
            .addHeader("b2c_uid", "sqi")
            .method(request.method, request.body)
            .build()
        return chain.proceed(newRequest)
    }

    enum class HttpMethod(val method: String) {
        GET("GET"), POST("POST")
    }
}
