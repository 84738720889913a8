/*
 * Answers HTTP requests locally from canned bodies in LoopBackResponses and never calls
 * chain.proceed, so no later interceptor or server sees the request. The request path, plus any
 * query string, is looked up. POST and PATCH are checked against a per-URL map first. A found body
 * is returned as JSON with status 200, or with the body's own status field. If nothing matches, a
 * fixed 404 JSON body is returned.
 */
package com.symetia.android.myt.services.repository

import app.loopback.LoopBackResponses
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

class LoopBackInterceptor(gson: Gson) : Interceptor {
    val mockBody = "{\"code\": 404,\"message\": \"Not Found\"}"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val uri = request.url.toUri()

        val method = request.method

        // For example, /a/b?x=1 is looked up as "/a/b?x=1", while /a/b is looked up as "/a/b".
        val mockBodyResponse: String? = if (uri.query == null) {
            findMockBody(uri.path, method)
        } else {
            findMockBody(uri.path + "?" + uri.query, method)
        }

        val body: String
        var code = 404
        if (mockBodyResponse != null) {
            body = mockBodyResponse
            code = 200
            // If the body is not a JSON object or has no integer status, the code stays 200.
            try {
                val jsonObject = JSONObject(mockBodyResponse)
                // A "status" field in the canned body overrides the response code
                code = jsonObject.getInt("status")
            } catch (ignored: JSONException) {
            }
        } else {
            body = mockBody
        }

        // The body text is also used as the HTTP status message.
        return Response.Builder()
            .code(code)
            .message(body)
            .request(request)
            .protocol(Protocol.HTTP_1_0)
            .body(body.toResponseBody("application/json".toMediaType()))
            .addHeader("content-type", "application/json; charset=utf-8")
            .build()
    }

    fun findMockBody(path: String, method: String?): String? {
        return if (method == HttpMethod.POST.method || method == HttpMethod.PATCH.method) {
            val postResponsesByUrl: Map<String, String> = LoopBackResponses.postResponsesByUrl
            // POST or PATCH paths that are missing from the map fall back to the general lookup.
            if (postResponsesByUrl.containsKey(path)) postResponsesByUrl[path]
            else LoopBackResponses.findResponse(path)
        } else {
            LoopBackResponses.findResponse(path)
        }
    }

    enum class HttpMethod(val method: String) {
        GET("GET"), POST("POST"), PATCH("PATCH");
    }
}
