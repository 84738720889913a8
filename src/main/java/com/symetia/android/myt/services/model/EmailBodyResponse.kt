/*
 * Holds the body of one email interaction as a cacheable response that can also be parcelled as a
 * single string. The cache is kept for 30 days short-term and 90 days long-term. The companion
 * builds the cache key from the email interactions endpoint plus customer and notification ids,
 * and NOTIFICATION_ID is reused as that query parameter's name.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class EmailBodyResponse(val emailBody: String): CacheableResponse(), Parcelable {
    // 30 days in milliseconds
    override val shortCacheTime: Long
        get() = 2592000000L

    // 90 days in milliseconds
    override val longCacheTime: Long
        get() = 7776000000L

    companion object {
        const val NOTIFICATION_ID = "notificationId"

        @JvmField
        val CREATOR: Parcelable.Creator<EmailBodyResponse> = object : Parcelable.Creator<EmailBodyResponse> {
            // emailBody is the only value written, and the cast throws if the parcel holds null.
            override fun createFromParcel(source: Parcel) = EmailBodyResponse(source.readString() as String)

            override fun newArray(size: Int) = arrayOfNulls<EmailBodyResponse?>(size)
        }

        /**
         * Produces the endpoint URL with customerId and notificationId as parameters, so each
         * customer and notification pair gets its own cache entry.
         */
        fun createCacheKey(baseUrl: String, customerId: String, notificationId: String): String =
            NetworkUtil.buildUrlWithParams(
                "$baseUrl/presentation/v1/mytelstra-mobile/customer-interactions/email-interactions",
                HashMap<String, String>().apply {
                    this["customerId"] = customerId
                    this[NOTIFICATION_ID] = notificationId
                })
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emailBody)
    }
}
