/*
 * Wraps a notification preference for a service so it can be cached and passed between components
 * as a Parcelable. Its parcel form holds only the nested NotificationPreference's data, written
 * and read by that type's own methods. The companion's createCacheKey builds a cache key from the
 * request's account and service ids. The two getters at the end override CacheableResponse's short
 * and long durations, here 3,600,000 and 2,592,000,000 (30 × 86,400,000).
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import app.customer.update.IRNotificationPreferenceRequest
import com.symetia.android.myt.services.util.NetworkUtil

data class IRNotificationPreferenceResponse(val notificationPreference: NotificationPreference) : CacheableResponse(),
    Parcelable {

    constructor(parcel: Parcel) : this(
        NotificationPreference.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        notificationPreference.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IRNotificationPreferenceResponse> {

        override fun createFromParcel(parcel: Parcel): IRNotificationPreferenceResponse {
            return IRNotificationPreferenceResponse(parcel)
        }

        override fun newArray(size: Int): Array<IRNotificationPreferenceResponse?> {
            return arrayOfNulls(size)
        }

        fun createCacheKey(baseUrl: String, notificationPreference: IRNotificationPreferenceRequest): String {
            var url = "$baseUrl/presentation/v1/myaccount-mobile/notification-preferences/service-preferences/{serviceId}"
            val map = HashMap<String, String>()
            // The request's account and service ids are put in a map and passed with the templated
            // path to NetworkUtil.buildUrlWithParams, whose result is returned as the key.
            map["accountUuid"] = notificationPreference.customerAccountId
            map["serviceId"] = notificationPreference.serviceId
            url = NetworkUtil.buildUrlWithParams(url, map)
            return url
        }
    }

    // 1 hour
    override val shortCacheTime: Long
        get() = 3600000L

    // 30 days
    override val longCacheTime: Long
        get() = 2592000000L
}
