/*
 * Declares the push notification endpoints: registering an app instance, updating its token,
 * linking or unlinking a user, and reporting delivery status. registerToken returns a
 * RegisterTokenResponse. The other calls return ServiceResponse<Unit>, so callers can only read
 * the envelope. The later calls address an app instance through the appInstanceId path segment,
 * which the caller supplies.
 */
package com.symetia.android.myt.services.api

import com.symetia.android.myt.services.model.LinkUnlinkUserPayload
import com.symetia.android.myt.services.model.NotificationDeliveryStatusPayload
import com.symetia.android.myt.services.model.RegisterTokenPayload
import com.symetia.android.myt.services.model.RegisterTokenResponse
import com.symetia.android.myt.services.model.ServiceResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotifyApi {

    // POST URL
    @POST("/presentation/v1/mytelstra-mobile/notification-management/app-instances")
    fun registerToken(@Body data: RegisterTokenPayload):
            Call<ServiceResponse<RegisterTokenResponse>>

    /**
     * Retrofit URL-encodes appId before it places the value into the appInstanceId path segment.
     */
    @PUT("/presentation/v1/mytelstra-mobile/notification-management/app-instances/{appInstanceId}")
    fun updateToken(@Body request: RegisterTokenPayload, @Path("appInstanceId") appId: String):
            Call<ServiceResponse<Unit>>

    /**
     * linkUser and unlinkUser take the same payload type and differ only in their final path
     * segment.
     */
    @POST("/presentation/v1/mytelstra-mobile/notification-management/app-instances/{appInstanceId}/link-user")
    fun linkUser(
        @Path("appInstanceId") appId: String,
        @Body request: LinkUnlinkUserPayload
    ): Call<ServiceResponse<Unit>>

    @POST("/presentation/v1/mytelstra-mobile/notification-management/app-instances/{appInstanceId}/unlink-user")
    fun unlinkUser(
        @Path("appInstanceId") appId: String,
        @Body request: LinkUnlinkUserPayload
    ): Call<ServiceResponse<Unit>>

    @POST("/presentation/v1/mytelstra-mobile/notification-management/delivery-status")
    fun updateNotificationDeliveryStatus(
        @Body request: NotificationDeliveryStatusPayload
    ): Call<ServiceResponse<Unit>>
}
