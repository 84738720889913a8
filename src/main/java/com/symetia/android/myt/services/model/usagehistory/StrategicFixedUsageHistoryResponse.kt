/*
 * Wraps one StrategicFixedUsageHistory as a response that is both cacheable and parcelable. Its
 * parcel form is exactly the wrapped object's form with nothing added. createCacheKey builds the
 * cache key from the request as an endpoint URL plus all six request fields as parameters.
 * Requests differing in any field, such as offset 0 versus 10, therefore get different keys.
 */
package com.symetia.android.myt.services.model.usagehistory

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class StrategicFixedUsageHistoryResponse(val strategicUsageHistory: StrategicFixedUsageHistory) :
    CacheableResponse(), Parcelable {
    // One day in milliseconds
    override val shortCacheTime: Long
        get() = 86400000L

    // Thirty days in milliseconds
    override val longCacheTime: Long
        get() = 2592000000L

    /**
     * Delegates to the wrapped CREATOR, which consumes exactly what writeToParcel writes.
     */
    private constructor(parcel: Parcel) : this(
        StrategicFixedUsageHistory.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        strategicUsageHistory.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun createCacheKey(
            baseUrl: String,
            requestBody: StrategicFixedUsageHistoryRequest
        ): String {

            // Int fields are turned into text because the map is String to String, so cycleDay 15
            // becomes "15". Including accountUuid keeps two accounts with the same serviceId from
            // sharing an entry.
            val params = hashMapOf(
                "aggregation" to requestBody.aggregation,
                "serviceId" to requestBody.serviceId,
                "accountUuid" to requestBody.accountUuid,
                "cycleDay" to requestBody.cycleDay.toString(),
                "limit" to requestBody.limit.toString(),
                "offset" to requestBody.offset.toString()
            )

            // A slash is inserted after baseUrl, so a baseUrl already ending in a slash yields a
            // double slash in the key.
            return NetworkUtil.buildUrlWithParams(
                "$baseUrl/presentation/v1/myapp-mobile/strategic-postpaid/usage-history/aggregation",
                params
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<StrategicFixedUsageHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): StrategicFixedUsageHistoryResponse {
                return StrategicFixedUsageHistoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<StrategicFixedUsageHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
