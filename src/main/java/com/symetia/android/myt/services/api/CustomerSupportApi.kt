/*
 * Declares store queue, outage, diagnostics, store appointment, SIM activation and feedback
 * endpoints as a Retrofit interface. Each method yields a Call that runs only when executed or
 * enqueued. Some methods send a source-context header holding the msisdn and others send none, so
 * only the signature shows what context a request carries. Queue status and removal identify a
 * visit by an Int placed in the path. submitFeedback returns a raw ResponseBody rather than a
 * ServiceResponse.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.AddCustomerToQueueRequest
import com.symetia.android.myt.services.model.AddCustomerToQueueResponse
import com.symetia.android.myt.services.model.CreateDiagnosticsRequest
import com.symetia.android.myt.services.model.Feedback
import com.symetia.android.myt.services.model.GeoLocationResponse
import com.symetia.android.myt.services.model.HealthCheckCreateDiagnosticsResponse
import com.symetia.android.myt.services.model.HealthCheckDiagnosticsResponse
import com.symetia.android.myt.services.model.InStoreAppointment
import com.symetia.android.myt.services.model.InStoreAppointmentResponse
import com.symetia.android.myt.services.model.InStoreAppointmentSlotResponse
import com.symetia.android.myt.services.model.MyStoreQCategoriesResponse
import com.symetia.android.myt.services.model.OutagesRequest
import com.symetia.android.myt.services.model.OutagesResponse
import com.symetia.android.myt.services.model.RetrieveDiagnosticsRequest
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.ZalviLiaBody
import com.symetia.android.myt.services.model.ZalviLiaResponse

import queue.QueueRemovalResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.ResponseBody

interface CustomerSupportApi {

    @POST("/presentation/v1/unauth/mytelstra-mobile/mystoreq/visit-events")
    fun addCustomerToQueue(
        @Body addCustomerToQueueRequest: AddCustomerToQueueRequest,
        @Header("source-context") msisdn: String
    ): Call<ServiceResponse<AddCustomerToQueueResponse>>

    /**
     * The Int visitId is written into the path as its decimal string, so 42 gives visit-events/42.
     * This DELETE and the GET below share the path and differ only by verb.
     */
    @DELETE("/presentation/v1/unauth/mytelstra-mobile/mystoreq/visit-events/{visitId}")
    fun removeCustomerFromQueue(
        @Header("source-context") msisdn: String,
        @Path("visitId") visitId: Int
    ): Call<ServiceResponse<QueueRemovalResponse>>

    /**
     * Parses into the same AddCustomerToQueueResponse type that addCustomerToQueue returns.
     */
    @GET("/presentation/v1/unauth/mytelstra-mobile/mystoreq/visit-events/{visitId}")
    fun getQueueStatus(
        @Header("source-context") msisdn: String,
        @Path("visitId") visitId: Int
    ): Call<ServiceResponse<AddCustomerToQueueResponse>>

    /**
     * A POST with an OutagesRequest body rather than a GET with queries. No source-context header
     * is sent.
     */
    @POST("/presentation/v1/mytelstra-mobile/assurance/outages")
    fun getOutages(@Body outagesRequest: OutagesRequest): Call<ServiceResponse<OutagesResponse>>

    /**
     * createDiagnostics and retrieveDiagnostics post to separate paths, each with its own request
     * and response type.
     */
    @POST("/presentation/v1/mytelstra-mobile/assurance/diagnostics-create")
    fun createDiagnostics(
        @Body createDiagnosticsRequest: CreateDiagnosticsRequest
    ): Call<ServiceResponse<HealthCheckCreateDiagnosticsResponse>>

    @POST("/presentation/v1/mytelstra-mobile/assurance/diagnostics-retrieve")
    fun retrieveDiagnostics(
        @Body retrieveDiagnosticsRequest: RetrieveDiagnosticsRequest
    ): Call<ServiceResponse<HealthCheckDiagnosticsResponse>>

    @GET("/presentation/v1/unauth/mytelstra-mobile/mystoreq/categories")
    fun getMyStoreQCategories(@Header("source-context") msisdn: String): Call<ServiceResponse<MyStoreQCategoriesResponse>>

    /**
     * Takes no arguments, so every call requests the same path with no query or header added here.
     */
    @GET("/presentation/v1/mytelstra-mobile/store-locator/geolocations")
    fun getSymetiaStoresLocations(
    ): Call<ServiceResponse<GeoLocationResponse>>

    /**
     * The dates are plain strings passed through as query values. Their format is not checked
     * here.
     */
    @GET("/presentation/v1/mytelstra-mobile/store-appointment/appointment-available-slots")
    fun getAppointmentSlots(
        @Query("storeCode") storeCode: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Call<ServiceResponse<InStoreAppointmentSlotResponse>>

    @POST("/presentation/v1/mytelstra-mobile/store-appointment/appointments")
    fun createAppointment(@Body inStoreAppointmentRequest: InStoreAppointment): Call<ServiceResponse<InStoreAppointmentResponse>>

    @POST("/presentation/v1/mytelstra-mobile/strategic-prepaid/sim-activation")
    fun activateSim(@Body zalviLiaBody: ZalviLiaBody, @Header("source-context") msisdn: String): Call<ServiceResponse<ZalviLiaResponse>>

    /**
     * Returns the raw ResponseBody, which the caller must close once it has been read or
     * discarded.
     */
    @POST("/presentation/v1/mytelstra-mobile/event-publisher/feedback")
    fun submitFeedback(@Body feedback: Feedback): Call<ResponseBody>
}
