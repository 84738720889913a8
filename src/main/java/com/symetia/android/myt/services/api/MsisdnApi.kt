/*
 * Declares Retrofit endpoints for per-number data: inspection, customer holdings, user names,
 * offers, usage, prepaid summaries and orders, feedback, prepaid recharge and a device token. Each
 * method returns an unexecuted Retrofit Call, so nothing is sent until the caller runs execute or
 * enqueue. Most endpoints take a source-context header through the It parameter and wrap their
 * payload in ServiceResponse. submitFeedback and getCptUserDetails return a raw ResponseBody
 * instead. Paths that start with a slash replace any path on the base URL and keep only its scheme
 * and host.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.Feedback
import com.symetia.android.myt.services.model.InternationalRoamingUsage
import com.symetia.android.myt.services.model.LotAuthorizationResponse
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.model.MsisdnInspectResponse
import com.symetia.android.myt.services.model.MsisdnUserNamesResponse
import com.symetia.android.myt.services.model.OffersV2Response
import com.symetia.android.myt.services.model.PrepaidDataUsage
import com.symetia.android.myt.services.model.PrepaidGetOrdersResponse
import com.symetia.android.myt.services.model.PrepaidRechargeRequest
import com.symetia.android.myt.services.model.PrepaidRechargeResponse
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.ResponseBody

interface MsisdnApi {

    // GET URL
    @GET("/presentation/v1/mytelstra-mobile-msisdn/msisdn-inspect")
    fun getMsisdnInspect(
        @Header("source-context") It: String
    ): Call<ServiceResponse<MsisdnInspectResponse>>

    @GET("/presentation/v1/mytelstra-mobile-msisdn/dashboard/customer-holdings")
    fun getMsisdnCustomerHoldings(@Header("source-context") It: String):
            Call<ServiceResponse<CustomerHoldings>>

    /**
     * Uses the same path as getMsisdnCustomerHoldings. The Cache-Control: no-cache request header
     * asks any HTTP cache, including an OkHttp cache if one is installed, to revalidate instead of
     * serving a stored response.
     */
    @GET("/presentation/v1/mytelstra-mobile-msisdn/dashboard/customer-holdings")
    @Headers("Cache-Control: no-cache")
    fun getMsisdnCustomerHoldingsBypassCache(@Header("source-context") It: String):
            Call<ServiceResponse<CustomerHoldings>>

    @GET("/presentation/v1/mytelstra-mobile-msisdn/dashboard/profile/user-names")
    fun getMsisdnUserNames(@Header("source-context") It: String):
            Call<ServiceResponse<MsisdnUserNamesResponse>>

    /**
     * productCode is nullable. Retrofit leaves out a query parameter whose value is null, so
     * passing null drops productCode from the URL rather than sending an empty value.
     */
    @GET("/presentation/v2/mytelstra-mobile-msisdn/offers")
    fun getOffersV2(
        @Query("serviceType") serviceTypeHeader: String,
        @Query("productCode") productCode: String?,
        @Query("assetType") assetType: String,
        @Header("source-context") sourceContextHeader: String
    ): Call<ServiceResponse<OffersV2Response>>

    @GET
    fun getCptUserDetails(@Url pathUrl: String): Call<ResponseBody>

    @GET("/presentation/v1/mytelstra-mobile-msisdn/usage/ir-usage")
    fun getMsisdnInternationalRoamingUsage(@Header("source-context") It: String):
            Call<ServiceResponse<InternationalRoamingUsage>>

    /**
     * The Boolean is sent as the query text true or false.
     */
    @GET("/presentation/v1/mytelstra-mobile-msisdn/postpaid/datausage/postpaid-mobile-data-summary")
    fun getMsisdnDataUsage(
        @Header("source-context") It: String,
        @Query("isStrategic") isStrategic: Boolean,
    ): Call<ServiceResponse<MobileDataUsage>>

    /**
     * The parameter named isStrategic is bound to the planType query and carries a String.
     */
    @GET("/presentation/v1/mytelstra-mobile-msisdn/strategic-prepaid/usage-balance")
    fun getStrategicPrepaidDataUsage(
        @Header("source-context") It: String,
        @Query("planType") isStrategic: String,
    ): Call<ServiceResponse<StrategicPrepaidDataUsage>>

    @GET("/presentation/v1/mytelstra-mobile-msisdn/prepaid/summary")
    fun getPrepaidDataUsage(@Header("source-context") It: String):
            Call<ServiceResponse<PrepaidDataUsage>>

    @GET("/presentation/v1/mytelstra-mobile-msisdn/prepaid/services/orders")
    fun getPrepaidOrders(@Header("source-context") It: String):
            Call<ServiceResponse<PrepaidGetOrdersResponse>>

    // POST URL
    @POST("/presentation/v1/mytelstra-mobile/event-publisher/feedback")
    fun submitFeedback(@Body data: Feedback): Call<ResponseBody>

    /**
     * This POST sends the no-cache header and a source-context header along with the body. The
     * configured Retrofit converter serializes the PrepaidRechargeRequest.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/presentation/v1/mytelstra-mobile-msisdn/prepaid/recharge/recharge-tokenised-url")
    fun prepaidRecharge(
        @Body data: PrepaidRechargeRequest,
        @Header("source-context") It: String
    ): Call<ServiceResponse<PrepaidRechargeResponse>>

    @GET("/presentation/v1/mytelstra-mobile-msisdn/lot/device-token")
    fun getLotSecurityToken(@Header("source-context") It: String):
            Call<ServiceResponse<LotAuthorizationResponse>>
}
