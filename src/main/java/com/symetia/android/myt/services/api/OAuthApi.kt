/*
 * Declares form-encoded OAuth token calls for refresh and revoke. Their paths have no leading
 * slash, so Retrofit resolves them relative to the base URL path. That path must end in a slash,
 * or its last segment is dropped.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.ServiceResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthApi {
    // POST URL
    @FormUrlEncoded
    @POST("identity/as/token.oauth2")
    fun refreshToken(@FieldMap query: Map<String, String>): Call<AuthResponse>

    @FormUrlEncoded
    @POST("identity/as/revoke_token.oauth2")
    fun logoutUser(@FieldMap query: Map<String, String>): Call<ServiceResponse<String>>
}
