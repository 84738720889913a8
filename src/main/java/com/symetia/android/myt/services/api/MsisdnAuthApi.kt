/*
 * Declares one GET that fetches a network id token, sends inc as a query and returns
 * NetIdTokenResponse without an envelope.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.NetIdTokenResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MsisdnAuthApi {

    @GET("/v1/mobile-network-id/token")
    fun getMsisdnToken(@Query("inc") inc: String): Call<NetIdTokenResponse>
}
