package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

/**
 * Encapsulates the data returned as part of the Daily and Monthly usage history call. This response
 * object is cached, so [createCacheKey] builds a key that distinguishes between Daily & Monthly responses.
 *
 * The short cache time of [UsageHistoryResponse] is one day and the long cache time is 30 days.
 */
data class UsageHistoryResponse(
    val serviceType: String?,
    val serviceId: String?,
    val customerId: String,
    val usageHistory: List<UsageHistory>?
) : CacheableResponse(), Parcelable {
    override val shortCacheTime: Long get() {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        return 24L * 60 * 60 * 1000
    }

    override val longCacheTime: Long get() {
        // 30 days is 2,592,000,000 ms, which is larger than Int.MAX_VALUE (2,147,483,647). The
        // leading 30L keeps the product in Long so it does not overflow.
        return 30L * 24 * 60 * 60 * 1000
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageHistoryResponse> = object : Parcelable.Creator<UsageHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): UsageHistoryResponse {
                return UsageHistoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<UsageHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Missing isMonthlyView or cacheParam throws a NullPointerException. A non-empty
         * chargePointId wins and leaves serviceId out of the key. Otherwise serviceId is added
         * only when it is non-empty.
         */
        fun createCacheKey(baseUrl: String, queryMap: Map<String, String>): String {
            val cacheUrl = "$baseUrl/presentation/v1/mytelstra-mobile/usage/history"
            val params = hashMapOf("isMonthlyView" to queryMap["isMonthlyView"]!!)
            return if (queryMap.containsKey("chargePointId") && !queryMap["chargePointId"].isNullOrEmpty()) {
                params["chargePointId"] = queryMap["chargePointId"]!!
                params["cacheParam"] = queryMap["cacheParam"]!!
                NetworkUtil.buildUrlWithParams(cacheUrl, params)
            } else {
                if (queryMap.containsKey("serviceId") && !queryMap["serviceId"].isNullOrEmpty()) {
                    params["serviceId"] = queryMap["serviceId"]!!
                }
                params["cacheParam"] = queryMap["cacheParam"]!!
                NetworkUtil.buildUrlWithParams(cacheUrl, params)
            }
        }
    }

    /**
     * Order must match writeToParcel. customerId must be non-null, and the list is read only when
     * the presence flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { UsageHistory.CREATOR.createFromParcel(parcel) } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceType)
        parcel.writeString(serviceId)
        parcel.writeString(customerId)
        // A presence flag and the size are written before the list items
        val list = usageHistory
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
