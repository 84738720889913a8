/*
 * Declares the Retrofit endpoints that fetch usage balances and usage history for prepaid,
 * postpaid mobile, fixed broadband, shared and roaming services. Each method only builds a Call,
 * and nothing is sent until the caller executes or enqueues it. Every response body is parsed into
 * a ServiceResponse wrapping the model named in its type argument. Several methods reuse one path
 * and differ only in the query parameters they send, so the parameter set, not the path, selects
 * what the server returns.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.InternationalRoamingUsage
import com.symetia.android.myt.services.model.InternetDataUsage
import com.symetia.android.myt.services.model.InternetUsageRequest
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.model.PrepaidDataUsage
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.StrategicFixedItemisedUsageHistoryRequest
import com.symetia.android.myt.services.model.StrategicFixedUsage
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryResponse
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.model.StrategicPrepaidUsageHistoryResponse
import com.symetia.android.myt.services.model.TbSharedUsage
import com.symetia.android.myt.services.model.UsageHistoryResponse
import com.symetia.android.myt.services.model.usagehistory.StrategicFixedUsageHistoryRequest
import com.symetia.android.myt.services.model.usagehistory.StrategicFixedUsageHistoryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries; a base ending in /api/ still yields /presentation/v1/... on
 * the same host.
 */
interface UsageApi {
    /**
     * Both cac and serviceId are URL-encoded by Retrofit before being substituted into the path
     * segments.
     */
    @GET("/presentation/v1/mytelstra-mobile/prepaid/summary/details/{cac}/{serviceId}")
    fun getPrepaidDataUsage(
        @Path("cac") cac: String,
        @Path("serviceId") serviceId: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<PrepaidDataUsage>>

    /**
     * This path is shared with getTBIndividualDataUsage and getDavinciMobileSharedDataUsage. This
     * variant sends billingAccountId plus two flags, which Retrofit writes as the strings true or
     * false.
     */
    @GET("/presentation/v1/mytelstra-mobile/postpaid/datausage/postpaid-mobile-data-summary")
    fun getMobileLegacyDataUsage(
        @Query("cac")
        cac: String,
        @Query("billingAccountId") billingAccountId: String,
        @Query("isStrategic") isStrategic: Boolean,
        @Query("includeNonShared") includeNonShared: Boolean,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<MobileDataUsage>>

    /**
     * Same endpoint as getMobileLegacyDataUsage, but keyed by serviceId instead of
     * billingAccountId, and it does not send includeNonShared.
     */
    @GET("/presentation/v1/mytelstra-mobile/postpaid/datausage/postpaid-mobile-data-summary")
    fun getTBIndividualDataUsage(
        @Query("cac")
        cac: String,
        @Query("serviceId") serviceId: String,
        @Query("isStrategic") isStrategic: Boolean,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<MobileDataUsage>>

    /**
     * Third use of the data-summary path, keyed only by chargePointId and sending neither
     * isStrategic nor includeNonShared.
     */
    @GET("/presentation/v1/mytelstra-mobile/postpaid/datausage/postpaid-mobile-data-summary")
    fun getDavinciMobileSharedDataUsage(
        @Query("cac")
        cac: String,
        @Query("chargePointId") chargePointId: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<MobileDataUsage>>

    @GET("/presentation/v1/mytelstra-mobile/usage/shared")
    fun getTbSharedUsage(
        @Query("accountNumber")
        accountNumber: String,
        @Query("serviceId")
        serviceId: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<TbSharedUsage>>

    /**
     * The request object is serialized into the POST body by the converter registered on the
     * Retrofit instance, so any change to InternetUsageRequest changes the body the server
     * receives.
     */
    @POST("/presentation/v1/mytelstra-mobile/usage/fixed-broadband")
    fun getInternetDataUsage(
        @Body internetUsageRequest: InternetUsageRequest,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<InternetDataUsage>>

    @GET("/presentation/v1/mytelstra-mobile/usage/ir-usage")
    fun getInternationalRoamingUsage(
        @Query("cac")
        cac: String,
        @Query("serviceId")
        serviceId: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<InternationalRoamingUsage>>

    /**
     * The four usage/history methods share one path and send no source-context header.
     * isMonthlyView comes from the caller rather than being fixed by the method name. The monthly
     * variants page with offset and limit within the current billing cycle dates.
     */
    @GET("/presentation/v1/mytelstra-mobile/usage/history")
    fun getMonthlyDataPoolUsageHistoryResponse(
        @Query("isMonthlyView")
        isMonthlyView: Boolean,
        @Query("accountUuid") accountUuid: String,
        @Query("chargePointId") chargePointId: String,
        @Query("currentBillingCycleStartDate") currentBillingCycleStartDate: String,
        @Query("currentBillingCycleEndDate") currentBillingCycleEndDate: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String
    ): Call<ServiceResponse<UsageHistoryResponse>>

    /**
     * The Kotlin parameter pid goes out under the query name chargePointId, because Retrofit takes
     * the name from the annotation. The daily variants send a startDate and endDate range and no
     * paging.
     */
    @GET("/presentation/v1/mytelstra-mobile/usage/history")
    fun getDailyDataPoolUsageHistoryResponse(
        @Query("isMonthlyView")
        isMonthlyView: Boolean,
        @Query("accountUuid") accountUuid: String,
        @Query("chargePointId") pid: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<ServiceResponse<UsageHistoryResponse>>

    /**
     * Same request shape as getMonthlyDataPoolUsageHistoryResponse, but scoped by serviceId
     * instead of chargePointId.
     */
    @GET("/presentation/v1/mytelstra-mobile/usage/history")
    fun getMonthlyServiceUsageHistoryResponse(
        @Query("isMonthlyView")
        isMonthlyView: Boolean,
        @Query("accountUuid") accountUuid: String,
        @Query("serviceId") serviceId: String,
        @Query("currentBillingCycleStartDate") currentBillingCycleStartDate: String,
        @Query("currentBillingCycleEndDate") currentBillingCycleEndDate: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String
    ): Call<ServiceResponse<UsageHistoryResponse>>

    /**
     * Daily counterpart keyed by serviceId. The dates go out as the exact strings given, so the
     * caller decides their format.
     */
    @GET("/presentation/v1/mytelstra-mobile/usage/history")
    fun getDailyServiceUsageHistoryResponse(
        @Query("isMonthlyView")
        isMonthlyView: Boolean,
        @Query("accountUuid") accountUuid: String,
        @Query("serviceId") serviceId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Call<ServiceResponse<UsageHistoryResponse>>

    /**
     * offset and limit are strings and are sent unchanged; for example, offset "0" and limit "12"
     * produce offset=0&limit=12 in the query.
     */
    @GET("/presentation/v1/mytelstra-mobile/strategic-prepaid/usage-history/aggregation")
    fun getStrategicPrepaidUsageHistoryAggregation(
        @Query("paymentType") paymentType: String,
        @Query("aggregation") aggregation: String,
        @Query("accountUuid") accountUuid: String,
        @Query("serviceId") serviceId: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<StrategicPrepaidUsageHistoryResponse>>

    /**
     * Pages by pageNumber rather than offset and limit, and returns the same response type as
     * getStrategicFixedItemisedUsageHistory.
     */
    @GET("/presentation/v1/mytelstra-mobile/strategic-prepaid/usage-history/itemised")
    fun getStrategicPrepaidItemisedUsageHistory(
        @Query("paymentType") paymentType: String,
        @Query("accountUuid") accountUuid: String,
        @Query("serviceId") serviceId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("usageGroup") usageGroup: String,
        @Query("pageNumber") pageNumber: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<StrategicItemisedUsageHistoryResponse>>

    /**
     * Sends its criteria in a POST body to a strategic-postpaid path and parses the reply as
     * StrategicFixedUsageHistoryResponse.
     */
    @POST("/presentation/v1/mytelstra-mobile/strategic-postpaid/usage-history/aggregation")
    fun getStrategicFixedUsageHistoryAggregation(
        @Body strategicFixedUsageHistoryRequest: StrategicFixedUsageHistoryRequest,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<StrategicFixedUsageHistoryResponse>>

    @GET("/presentation/v1/mytelstra-mobile/strategic-fixed/usage-balances")
    fun getStrategicFixedUsage(
        @Query("accountUuid") accountUuid: String,
        @Query("chargePointId") chargePointId: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<StrategicFixedUsage>>

    /**
     * POST counterpart of getStrategicPrepaidItemisedUsageHistory; both parse into
     * StrategicItemisedUsageHistoryResponse.
     */
    @POST("/presentation/v1/mytelstra-mobile/strategic-postpaid/usage-history/itemised")
    fun getStrategicFixedItemisedUsageHistory(
        @Body strategicFixedItemisedUsageHistoryRequest: StrategicFixedItemisedUsageHistoryRequest,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<StrategicItemisedUsageHistoryResponse>>

    /**
     * Combines a path segment with a query: serviceId 123 and planType X request
     * .../usage-balance/123?planType=X.
     */
    @GET("/presentation/v1/mytelstra-mobile/strategic-prepaid/usage-balance/{serviceId}")
    fun getStrategicPrepaidDataUsage(
        @Path("serviceId") serviceId: String,
        @Query("planType") planType: String,
        @Header("source-context") sourceContext: String
    ): Call<ServiceResponse<StrategicPrepaidDataUsage>>
}
