/*
 * Declares offer and add-on endpoints: postpaid add-on offers, pending orders, order submission,
 * v2 offers, media services, and reading and updating Bbp policy settings. Each method returns a
 * Call that carries a ServiceResponse envelope and sends nothing until it is executed. Several
 * parameters named as headers are bound with @Query. Values such as serviceIdHeader therefore go
 * into the URL, not into the request headers.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.MediaOffers
import com.symetia.android.myt.services.model.OffersData
import com.symetia.android.myt.services.model.OffersV2Response
import com.symetia.android.myt.services.model.PendingOrderResponse
import com.symetia.android.myt.services.model.PolicySettingsPayload
import com.symetia.android.myt.services.model.PolicySettingsResponse
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.SubmitOrderRequest
import com.symetia.android.myt.services.model.SubmitOrderResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface OffersApi {

    @GET("/presentation/v1/mytelstra-mobile/postpaid-addons/offers")
    fun getMobileOffers(
        @Query("serviceId") serviceIdHeader: String,
        @Query("category") category: String,
    ): Call<ServiceResponse<OffersData>>

    @GET("/presentation/v1/mytelstra-mobile/postpaid-addons/pending-orders")
    fun getPendingOrders(
        @Query("serviceIdType") serviceIdTypeHeader: String,
        @Query("serviceId") serviceIdHeader: String,
    ): Call<ServiceResponse<PendingOrderResponse>>

    @POST("/presentation/v1/mytelstra-mobile/postpaid-addons/orders")
    fun submitOrder(@Body request: SubmitOrderRequest): Call<ServiceResponse<SubmitOrderResponse>>

    /**
     * Takes the same parameters as MsisdnApi.getOffersV2 plus serviceId, but uses a different
     * path. A null productCode leaves that query out.
     */
    @GET("/presentation/v2/mytelstra-mobile/offers")
    fun getOffersV2(
        @Query("serviceId") serviceIdHeader: String,
        @Query("serviceType") serviceTypeHeader: String,
        @Query("productCode") productCode: String?,
        @Query("assetType") assetType: String,
        @Header("source-context") sourceContextHeader: String
    ): Call<ServiceResponse<OffersV2Response>>

    @GET("/presentation/v1/mytelstra-mobile/service-summary/media-services")
    fun getMediaOffers(): Call<ServiceResponse<MediaOffers>>

    /**
     * A null sourceContextHeader makes Retrofit leave the source-context header out entirely.
     */
    @GET("/presentation/v1/mytelstra-mobile/broadbandprotect/policysettings")
    fun getBbpPolicySettings(
        @Query("serviceId") serviceIdHeader: String,
        @Header("source-context") sourceContextHeader: String?
    ): Call<ServiceResponse<PolicySettingsResponse>>

    /**
     * serviceId goes in the query and the policy settings go in the serialized body. A null
     * sourceContextHeader leaves the header out, as in getBbpPolicySettings.
     */
    @POST("/presentation/v1/mytelstra-mobile/broadbandprotect/update")
    fun updateBbpPolicySettings(
        @Query("serviceId") serviceIdHeader: String,
        @Body payload: PolicySettingsPayload,
        @Header("source-context") sourceContextHeader: String?
    ): Call<ServiceResponse<PolicySettingsResponse>>
}
