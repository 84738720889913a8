/*
 * Declares order-management endpoints: listing orders by customer account, order details, slot
 * lookup and rescheduling for standard and nbn appointments, port-in SIM activation, inflight
 * order status and v2 order submission. Order and appointment ids go into path segments, and
 * customer account ids go into the query. Each method returns a Call that wraps a ServiceResponse.
 * The payload type is fixed per endpoint, except for the two reschedule calls.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.AvailableSlot
import com.symetia.android.myt.services.model.InflightOrderStatusResponse
import com.symetia.android.myt.services.model.OrderCollections
import com.symetia.android.myt.services.model.OrderDetail
import com.symetia.android.myt.services.model.PortInSimRequest
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.Slots
import com.symetia.android.myt.services.model.SubmitOrderV2Request
import com.symetia.android.myt.services.model.SubmitOrderV2ResponseData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersApi {

    // GET URL
    @GET("/presentation/v1/mytelstra-mobile/order-management/orders")
    fun getOrdersByCAC(
        @Query("customerAccountId") customerAccountIdParam: List<String>,
        @Query("allOrders") allOrders: Boolean,
        @Header("source-context") sourceContextHeader: String
    ): Call<ServiceResponse<OrderCollections>>

    /**
     * Uses the same path as getOrdersByCAC with an extra includeLegacy query. A List query repeats
     * once per element, so [a, b] gives customerAccountId=a&customerAccountId=b, and an empty list
     * adds no customerAccountId parameter.
     */
    @GET("/presentation/v1/mytelstra-mobile/order-management/orders")
    fun getOrdersByCACWithLegacy(
        @Query("includeLegacy") includeLegacy: Boolean,
        @Query("customerAccountId") customerAccountIdParam: List<String>,
        @Query("allOrders") allOrders: Boolean,
        @Header("source-context") sourceContextHeader: String
    ): Call<ServiceResponse<OrderCollections>>

    /**
     * Here customerAccountIdParam is a single String, so exactly one customerAccountId query is
     * sent.
     */
    @GET("/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}")
    fun getOrderDetails(
        @Path("orderId") orderId: String,
        @Query("customerAccountId") customerAccountIdParam: String
    ): Call<ServiceResponse<OrderDetail>>

    /**
     * orderId fills the orderId placeholder and apid fills appointment-id. Retrofit URL-encodes
     * both values into their segments.
     */
    @GET("/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/appointments/{appointment-id}/available-slots")
    fun getSlots(
        @Path("orderId") orderId: String,
        @Path("appointment-id") apid: String
    ): Call<ServiceResponse<Slots>>

    /**
     * ServiceResponse<Any> leaves the data type open, so callers can only rely on the envelope.
     */
    @POST("/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/appointments/{appointment-id}/slots")
    fun rescheduleAppointment(
        @Path("orderId") orderIdParam: String,
        @Path("appointment-id") appointmentId: String,
        @Body slot: AvailableSlot
    ): Call<ServiceResponse<Any>>

    /**
     * Has the same shape as getSlots with an nbn segment before appointments. It pairs with
     * rescheduleNbnAppointment, which posts under the same nbn prefix.
     */
    @GET("/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/nbn/appointments/{appointment-id}/available-slots")
    fun getNbnSlots(
        @Path("orderId") orderId: String,
        @Path("appointment-id") apid: String
    ): Call<ServiceResponse<Slots>>

    /**
     * The AvailableSlot is serialized as the request body. The response data is typed Any, as in
     * rescheduleAppointment.
     */
    @POST("/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}/nbn/appointments/{appointment-id}/slots")
    fun rescheduleNbnAppointment(
        @Path("orderId") orderIdParam: String,
        @Path("appointment-id") appointmentId: String,
        @Body slot: AvailableSlot
    ): Call<ServiceResponse<Any>>

    // POST Port in Sim
    @POST("/presentation/v1/mytelstra-mobile/event-publisher/resume-cutover")
    fun activatePortInSim(@Body request: PortInSimRequest): Call<ServiceResponse<String>>

    /**
     * Sends no query, path or header values of its own.
     */
    @GET("/presentation/v1/mytelstra-mobile/order-management/inflight-order")
    fun getInflightOrderStatus(): Call<ServiceResponse<InflightOrderStatusResponse>>

    /**
     * Uses the v2 path prefix, unlike the other order endpoints here.
     */
    @POST("/presentation/v2/mytelstra-mobile/order-management/manage-order")
    fun submitOrderV2(@Body request: SubmitOrderV2Request): Call<ServiceResponse<SubmitOrderV2ResponseData>>
}
