/*
 * Declares one form-encoded POST that sends the given fields to a relative launch path and returns
 * a WebSsoResponse.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.WebSsoResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SSOApi {

    @FormUrlEncoded
    @POST("identity/ext/launch")
    fun requestM2WUrl(@FieldMap query: Map<String, String>): Call<WebSsoResponse>
}
