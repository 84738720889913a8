/*
 * Declares customer profile, contact management, service settings, notification and prepaid
 * endpoints as a Retrofit interface. Each method becomes a lazy Call returning ServiceResponse.
 * Every method sends a source-context header, but its value varies by method: customerId, msisdn,
 * accountUUID or accountNumber, so the parameter name in each signature says which one to pass.
 * Several methods share a path and differ only by verb, by the presence of a body, or by a
 * Cache-Control: no-cache header. The nullable query parameters are omitted from the URL when
 * null.
 */
package com.symetia.android.myt.services.api

import app.inject.factories.payments.UpdateNotificationPreferenceBodyRequest

import com.symetia.android.myt.services.model.AllowableActionResponse
import com.symetia.android.myt.services.model.AssociatedContactsResponse
import com.symetia.android.myt.services.model.CaldaDorOffersResponse
import com.symetia.android.myt.services.model.CaldaDorResponse
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.model.DeactivateCaldaDorRequest
import com.symetia.android.myt.services.model.DeviceROResponse
import com.symetia.android.myt.services.model.EmailBodyResponse
import com.symetia.android.myt.services.model.EncryptedSessionData
import com.symetia.android.myt.services.model.GetPlanResponse
import com.symetia.android.myt.services.model.IRNotificationPreferenceResponse
import com.symetia.android.myt.services.model.InteractionsApiResponse
import com.symetia.android.myt.services.model.LPAuthResponse
import com.symetia.android.myt.services.model.LivePersonAuthBody
import com.symetia.android.myt.services.model.LoyaltyDetailsResponse
import com.symetia.android.myt.services.model.ManageContactParams
import com.symetia.android.myt.services.model.NicknamesResponse
import com.symetia.android.myt.services.model.PaymentAgreementResponse
import com.symetia.android.myt.services.model.PrepaidChangePlanRequest
import com.symetia.android.myt.services.model.PrepaidChangePlanResponse
import com.symetia.android.myt.services.model.PrepaidGetOrdersResponse
import com.symetia.android.myt.services.model.PrepaidRechargeRequest
import com.symetia.android.myt.services.model.PrepaidRechargeResponse
import com.symetia.android.myt.services.model.RechargeHistoryModel
import com.symetia.android.myt.services.model.ServicePlanDetails
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.ServiceSettingsResponse
import com.symetia.android.myt.services.model.ServiceSettingsUpdateRequest
import com.symetia.android.myt.services.model.ServiceUpgradeEligibilityResponse
import com.symetia.android.myt.services.model.SetupCaldaDorRequest
import com.symetia.android.myt.services.model.UpdateNicknamesPayload
import com.symetia.android.myt.services.model.UpdateNotificationPreferenceResponse
import com.symetia.android.myt.services.model.UpdateServiceSettingsResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths start with a slash, so they resolve from the host root of the base URL rather than under
 * any path the base URL carries.
 */
interface CustomerApi {

    @GET("/presentation/v1/mytelstra-mobile/dashboard/user-profile")
    fun getUserProfile(
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<CustomerProfile>>

    /**
     * Same request as getUserProfile plus Cache-Control: no-cache. With that header, an HTTP cache
     * such as OkHttp's must revalidate with the server instead of returning a stored response.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/presentation/v1/mytelstra-mobile/dashboard/user-profile")
    fun getUserProfileBypassCache(
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<CustomerProfile>>

    /**
     * A List query is repeated once per element. For example, listOf("a", "b") yields cac=a&cac=b,
     * and an empty list sends no cac parameter at all.
     */
    @GET("/presentation/v1/mytelstra-mobile/dashboard/customer-holdings")
    fun getServices(
        @Query("cac") cacList: List<String>,
        @Header("source-context") customerId: String,
    ): Call<ServiceResponse<CustomerHoldings>>

    /**
     * Identical to getServices except for the no-cache header, which keeps a cached holdings
     * response from being returned unchecked.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/presentation/v1/mytelstra-mobile/dashboard/customer-holdings")
    fun getServicesBypassCache(
        @Query("cac") cacList: List<String>,
        @Header("source-context") customerId: String,
    ): Call<ServiceResponse<CustomerHoldings>>

    /**
     * The query key is spelled accountuuid in lower case, unlike the accountUUID and accountUuid
     * keys elsewhere, and the list is repeated once per account.
     */
    @GET("/presentation/v1/mytelstra-mobile/dashboard/user-profile/associated-contacts")
    @Headers("Cache-Control: no-cache")
    fun getAssociatedContacts(
        @Query("accountuuid") accountNumbers: List<String>,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<AssociatedContactsResponse>>

    @POST("/presentation/v1/mytelstra-mobile/dashboard/user-profile/auth-token")
    fun getLivePersonAuth(
        @Header("source-context") customerId: String,
    ): Call<ServiceResponse<LPAuthResponse>>

    @POST("/presentation/v1/mytelstra-mobile/dashboard/user-profile/auth-token")
    fun getLivePersonAuthWithBody(
        @Body livePersonAuthBody: LivePersonAuthBody,
        @Header("source-context") customerId: String,
    ): Call<ServiceResponse<LPAuthResponse>>

    /**
     * This and the next three calls each post ManageContactParams with a customerId context to
     * their own path. All parse the same AssociatedContactsResponse type, and each carries the
     * no-cache header.
     */
    @Headers("Cache-Control: no-cache")
    @POST("/presentation/v1/mytelstra-mobile/user-profile-management/set-authority-level")
    fun modifyContactAuthority(
        @Body manageContact: ManageContactParams,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<AssociatedContactsResponse>>

    @Headers("Cache-Control: no-cache")
    @POST("/presentation/v1/mytelstra-mobile/user-profile-management/reassociate")
    fun reassociateContact(
        @Body manageContact: ManageContactParams,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<AssociatedContactsResponse>>

    @Headers("Cache-Control: no-cache")
    @POST("/presentation/v1/mytelstra-mobile/user-profile-management/remove")
    fun removeContact(
        @Body manageContact: ManageContactParams,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<AssociatedContactsResponse>>

    @Headers("Cache-Control: no-cache")
    @POST("/presentation/v1/mytelstra-mobile/user-profile-management/reauthorize")
    fun reauthoriseContact(
        @Body manageContact: ManageContactParams,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<AssociatedContactsResponse>>

    @GET("/presentation/v1/mytelstra-mobile/customer-account-mgmt/nick-names")
    fun getNicknames(
        @Header("source-context") customerId: String,
    ): Call<ServiceResponse<NicknamesResponse>>

    /**
     * Same path as getNicknames. The verb alone separates reading from writing, and both parse
     * NicknamesResponse.
     */
    @POST("/presentation/v1/mytelstra-mobile/customer-account-mgmt/nick-names")
    fun updateNickname(
        @Body body: UpdateNicknamesPayload,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<NicknamesResponse>>

    /**
     * assetReferenceIds is an Array of nullable strings. Retrofit repeats the key per element and
     * skips null elements, so an array holding only nulls sends no assetReferenceIds parameter.
     */
    @GET("/presentation/v1/mytelstra-mobile/service-summary/allowable-actions")
    fun getAllowableActions(
        @Query("accountUUID") accountUUID: String,
        @Query("assetReferenceIds") assetReferenceIds: Array<String?>,
        @Query("productFamily") productFamily: String,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<AllowableActionResponse>>

    @GET("/presentation/v1/mytelstra-mobile/loyalty/details")
    fun getLoyaltyDetails(
        @Query("id") customerAccountId: String,
        @Header("source-context") customerId: String
    ): Call<ServiceResponse<LoyaltyDetailsResponse>>

    /**
     * The customerId query here is a list repeated per element, while source-context carries the
     * msisdn.
     */
    @GET("/presentation/v1/mytelstra-mobile/customer-interactions/interactions")
    fun getInteractions(
        @Query("customerId") customerId: List<String>,
        @Header("source-context") msisdn: String,
    ): Call<ServiceResponse<InteractionsApiResponse>>

    @GET("/presentation/v1/mytelstra-mobile/customer-interactions/email-interactions")
    fun getEmailBody(
        @Query("customerId") customerId: String,
        @Query("notificationId") notificationId: String,
        @Header("source-context") msisdn: String,
    ): Call<ServiceResponse<EmailBodyResponse>>

    /**
     * serviceId is URL-encoded into the path. serviceType and accountUuid are dropped from the URL
     * when null. updateServiceSettings below uses the same path and queries, with PATCH and a
     * body.
     */
    @GET("/presentation/v1/mytelstra-mobile/service-summary/{serviceId}/mobile-feature")
    fun getServiceSettings(
        @Path("serviceId") serviceId: String,
        @Query("serviceType") serviceType: String?,
        @Query("accountUuid") accountUuid: String?,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<ServiceSettingsResponse>>

    @PATCH("/presentation/v1/mytelstra-mobile/service-summary/{serviceId}/mobile-feature")
    fun updateServiceSettings(
        @Path("serviceId") serviceId: String,
        @Query("serviceType") serviceType: String?,
        @Query("accountUuid") accountUuid: String?,
        @Body body: ServiceSettingsUpdateRequest,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<UpdateServiceSettingsResponse>>

    @GET("/presentation/v1/mytelstra-mobile/notification-preferences/service-preferences/{serviceId}")
    fun getIRNotificationPreferences(
        @Path("serviceId") serviceId: String,
        @Query("customerAccountId") customerAccountId: String,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<IRNotificationPreferenceResponse>>

    /**
     * PATCH to the same path as the GET above, but it takes no customerAccountId query and parses
     * a different response type.
     */
    @PATCH("/presentation/v1/mytelstra-mobile/notification-preferences/service-preferences/{serviceId}")
    fun updateIRNotificationPreferences(
        @Path("serviceId") serviceId: String,
        @Body body: UpdateNotificationPreferenceBodyRequest,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<UpdateNotificationPreferenceResponse>>

    @GET("/presentation/v1/mytelstra-mobile/dashboard/service-migration-eligibility")
    fun getServiceUpgradeEligibility(
        @Query("customerId") customerId: List<String>,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<ServiceUpgradeEligibilityResponse>>

    /**
     * groupByIds is a single String, not a list, so it is sent as one query value exactly as
     * given.
     */
    @GET("/presentation/v1/mytelstra-mobile/repayments/repayment-options")
    fun getDeviceRO(
        @Query("accountUUID") accountUUID: String,
        @Query("groupByIds") groupByIds: String,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<DeviceROResponse>>

    @GET("/presentation/v1/mytelstra-mobile/service-plan/service-plan-details")
    fun getServicePlanDetails(
        @Query("serviceId") serviceId: String,
        @Query("serviceType") serviceType: String,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<ServicePlanDetails>>

    /**
     * source-context carries the accountUUID here rather than a customer id or msisdn.
     */
    @GET("/presentation/v1/mytelstra-mobile/payments/payment-agreements/{paymentAgreementId}")
    fun getPaymentAgreement(
        @Path("paymentAgreementId") paymentAgreementId: String,
        @Header("source-context") accountUUID: String
    ): Call<ServiceResponse<PaymentAgreementResponse>>

    @GET("/presentation/v1/mytelstra-mobile/prepaid/services/plans")
    fun getPlan(
        @Query("serviceId") serviceId: String,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<GetPlanResponse>>

    @Headers("Cache-Control: no-cache")
    @POST("/presentation/v1/mytelstra-mobile/prepaid/recharge/recharge-tokenised-url")
    fun prepaidRecharge(
        @Body body: PrepaidRechargeRequest,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<PrepaidRechargeResponse>>

    /**
     * source-context carries accountNumber here, unlike the sibling setup and deactivate calls,
     * which send the msisdn.
     */
    @GET("/presentation/v1/mytelstra-mobile/strategic-prepaid/caldador/offers")
    fun getCaldaDorOffers(
        @Query("serviceId") serviceId: String,
        @Header("source-context") accountNumber: String
    ): Call<ServiceResponse<CaldaDorOffersResponse>>

    /**
     * setupCaldaDor and deactivateCaldaDor post different request types to sibling paths but parse
     * the same CaldaDorResponse.
     */
    @POST("/presentation/v1/mytelstra-mobile/strategic-prepaid/caldador/activate")
    fun setupCaldaDor(
        @Body body: SetupCaldaDorRequest,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<CaldaDorResponse>>

    @POST("/presentation/v1/mytelstra-mobile/strategic-prepaid/caldador/deactivate")
    fun deactivateCaldaDor(
        @Body body: DeactivateCaldaDorRequest,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<CaldaDorResponse>>

    /**
     * accountUuid is required, while startDate and endDate are nullable. A null date is left out
     * of the URL, so the server applies its own range.
     */
    @GET("/presentation/v1/mytelstra-mobile/strategic-prepaid/recharge-history/{serviceId}")
    fun getRechargeHistory(
        @Path("serviceId") serviceId: String,
        @Query(value = "accountUuid") accountUuid: String,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<RechargeHistoryModel>>

    @POST("/presentation/v1/mytelstra-mobile/prepaid/services/plans/change-plan")
    fun prepaidChangePlan(
        @Body body: PrepaidChangePlanRequest,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<PrepaidChangePlanResponse>>

    @GET("/presentation/v1/mytelstra-mobile/prepaid/services/{serviceId}/orders")
    fun prepaidGetOrders(
        @Path("serviceId") serviceId: String,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<PrepaidGetOrdersResponse>>

    /**
     * channelType is URL-encoded into the path. The Map body is serialized by the configured
     * converter, so its keys and values reach the server as given.
     */
    @POST("/presentation/v1/mytelstra-mobile/access-management/channels/{channeltype}/encrypttoken")
    fun encryptParams(
        @Path("channeltype") channelType: String,
        @Body body: Map<String, String>,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<EncryptedSessionData>>
}
