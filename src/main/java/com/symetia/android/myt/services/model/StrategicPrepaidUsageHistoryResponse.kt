/*
 * Wraps a usage history payload so it can be cached and passed as a Parcelable, with parcelling
 * fully delegated to StrategicUsageHistory.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.HashMap

data class StrategicPrepaidUsageHistoryResponse(val strategicUsageHistory: StrategicUsageHistory): CacheableResponse(), Parcelable {

    companion object {

        /**
         * The key is the aggregation endpoint URL built with the query parameters, so requests
         * with equal base URL and parameters share one cache entry.
         */
        fun createCacheKey(baseUrl: String, queryMap: HashMap<String, String>): String {
                return NetworkUtil.buildUrlWithParams("$baseUrl/presentation/v1/mytelstra-mobile/strategic-prepaid/usage-history/aggregation", queryMap)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StrategicPrepaidUsageHistoryResponse> = object : Parcelable.Creator<StrategicPrepaidUsageHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): StrategicPrepaidUsageHistoryResponse {
                return StrategicPrepaidUsageHistoryResponse(StrategicUsageHistory.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<StrategicPrepaidUsageHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    override val shortCacheTime: Long get() {
        return 24L * 60 * 60 * 1000
    }

    /**
     * Thirty days is 2,592,000,000 ms, above Int's maximum, so the leading 30L keeps the
     * arithmetic in Long.
     */
    override val longCacheTime: Long get() {
        return 30L * 24 * 60 * 60 * 1000
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        strategicUsageHistory.writeToParcel(parcel, 0)
    }
}
