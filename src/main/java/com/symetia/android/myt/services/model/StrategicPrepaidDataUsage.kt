/*
 * Cached response that wraps a prepaid usage balance and overrides the cache lifetimes from
 * CacheableResponse. The companion builds the cache key URL for a usage request. It also acts as a
 * custom Parceler so that the inherited dateCreatedTimeStamp, which is not a constructor property,
 * is parceled along with the balance.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StrategicPrepaidDataUsage(val prepaidUsageBalance: PrepaidUsageBalance) : CacheableResponse(), Parcelable {

    // One minute
    override val shortCacheTime: Long get() = 60000L

    // Two days
    override val longCacheTime: Long get() = 172800000L

    // Parcels the cache timestamp of the base class along with the balance
    companion object : Parceler<StrategicPrepaidDataUsage> {

        fun createCacheKey(baseUrl: String, strategicPrepaidUsageRequest: StrategicPrepaidUsageRequest): String {
            // MSISDN requests use a path with no serviceId placeholder, and other requests use one
            // ending in {serviceId}.
            val path = if (strategicPrepaidUsageRequest.isMsisdnService) {
                "/presentation/v1/myaccount-mobile-msisdn/strategic-prepaid/usage-balance"
            } else {
                "/presentation/v1/myaccount-mobile/strategic-prepaid/usage-balance/{serviceId}"
            }
            val params = hashMapOf(
                "serviceId" to strategicPrepaidUsageRequest.serviceId
            )
            return NetworkUtil.buildUrlWithParams("$baseUrl$path", params)
        }

        override fun StrategicPrepaidDataUsage.write(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(this@write.prepaidUsageBalance, flags)
                // Written after the balance, and create reads the fields in this same order, so
                // the two must change together.
                writeLong(this@write.dateCreatedTimeStamp)
            }
        }

        override fun create(parcel: Parcel): StrategicPrepaidDataUsage {
            return StrategicPrepaidDataUsage(
                    prepaidUsageBalance = parcel.readParcelable<PrepaidUsageBalance>(PrepaidSummary::class.java.classLoader)!!
            ).apply {
                // Set after construction because the timestamp belongs to the base class rather
                // than the constructor.
                dateCreatedTimeStamp = parcel.readLong()
            }
        }
    }

}
