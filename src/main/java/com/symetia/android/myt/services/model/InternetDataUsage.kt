/*
 * Wraps an optional broadband usage payload as a cacheable, parcelable response. createCacheKey
 * copies serviceId, accountId and cac from an InternetUsageRequest into query parameters on a
 * fixed path. writeToParcel writes a 1 or 0 presence flag ahead of the optional InternetUsage, and
 * Creator reads that flag back to decide whether to parse one or return null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class InternetDataUsage(
        val usage: InternetUsage? = null)
    : CacheableResponse(), Parcelable {

    /**
     * Two days, against four hours for the short time.
     */
    override val longCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS * 2
    override val shortCacheTime: Long
        get() = DateUtils.HOUR_IN_MILLIS * 4

    companion object {
        fun createCacheKey(baseUrl: String, internetUsageRequest: InternetUsageRequest): String {
            val uri = baseUrl + "/presentation/v1/example-app/usage/fixed-broadband"

            val params = HashMap<String, String>().apply {
                put("serviceId", internetUsageRequest.serviceId)
                put("accountId", internetUsageRequest.accountId)
                put("cac", internetUsageRequest.cac)
            }
            return NetworkUtil.buildUrlWithParams(uri, params)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InternetDataUsage> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 is written before the payload so the reader knows an InternetUsage follows; inside
        // run, writeToParcel belongs to usage.
        usage?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<InternetDataUsage> {
        override fun createFromParcel(source: Parcel): InternetDataUsage {
            return InternetDataUsage(
                    if (source.readInt() != 0) InternetUsage.CREATOR.createFromParcel(source) else null)
        }

        override fun newArray(size: Int): Array<InternetDataUsage?> {
            return arrayOfNulls(size)
        }
    }
}
