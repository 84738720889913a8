/*
 * Wraps fixed usage balances as a cacheable response with a 48-hour long and 15-minute short cache
 * lifetime. The companion Parceler writes the balances and then the creation timestamp, and create
 * reads them back in that same order. dateCreatedTimeStamp is restored after construction.
 * createCacheKey builds the key from the base URL plus the request's chargePointId and accountUuid
 * as parameters.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.util.NetworkUtil
import app.cache.CacheableResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class StrategicFixedUsage(val usageBalance: FixedUsageBalances) : CacheableResponse(), Parcelable {

    // 48 hours
    override val longCacheTime: Long
        get() = 172800000L

    // 15 minutes
    override val shortCacheTime: Long
        get() = 900000L

    companion object : Parceler<StrategicFixedUsage> {
        // The creation timestamp is parcelled along with the balances
        override fun create(parcel: Parcel): StrategicFixedUsage {
            // The !! throws if the parcel held a null balance.
            val balances = parcel.readParcelable<FixedUsageBalances>(FixedUsageBalances::class.java.classLoader)!!
            return StrategicFixedUsage(balances).apply {
                // The timestamp is not a constructor parameter, so it is assigned on the new
                // instance after the balances, matching the order write uses.
                dateCreatedTimeStamp = parcel.readLong()
            }
        }

        override fun StrategicFixedUsage.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(usageBalance, flags)
            parcel.writeLong(dateCreatedTimeStamp)
        }

        /**
         * The map passes both request IDs to NetworkUtil.buildUrlWithParams, which turns the fixed
         * usage-balances path into the key.
         */
        fun createCacheKey(baseUrl: String, request: StrategicFixedDataUsageRequest) =
                "$baseUrl/presentation/v1/mytelstra-mobile/strategic-fixed/usage-balances".let {
                    NetworkUtil.buildUrlWithParams(it, hashMapOf(
                            "chargePointId" to request.chargePointId,
                            "accountUuid" to request.accountUuid,
                    ))
                }
    }
}
