/*
 * Wraps an optional shared-usage payload as a cacheable response that can be parcelled. The
 * companion object is a Parceler that does the real writing and reading; writeToParcel and the
 * nested Creator both delegate to it, so the field order lives in one place. The parcel carries
 * sharedUsage followed by the inherited dateCreatedTimeStamp, so the cache age survives a round
 * trip. createCacheKey builds the request URL for an account to use as the cache key.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import com.google.gson.annotations.SerializedName
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.parcelize.Parceler

data class TbSharedUsage(
    @SerializedName("sharedUsage")
    val sharedUsage: SharedUsage? = null
) : CacheableResponse(), Parcelable {

    /**
     * Four hours is 14,400,000 ms; the long time below, two days, is 172,800,000 ms.
     */
    override val shortCacheTime get() = DateUtils.HOUR_IN_MILLIS * 4

    override val longCacheTime get() = DateUtils.DAY_IN_MILLIS * 2

    override fun describeContents() = 0

    /**
     * with(Companion) brings the extension write into scope so it runs on this instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(Companion) { this@TbSharedUsage.write(parcel, flags) }

    class Creator : Parcelable.Creator<TbSharedUsage> {
        override fun createFromParcel(parcel: Parcel) = Companion.create(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TbSharedUsage?>(size)
    }

    companion object : Parceler<TbSharedUsage> {

        @JvmField
        val CREATOR: Parcelable.Creator<TbSharedUsage> = Creator()

        override fun create(parcel: Parcel): TbSharedUsage {
            return TbSharedUsage(
                parcel.readParcelable(SharedUsage::class.java.classLoader)
            ).apply {
                // The timestamp is not a constructor parameter, so it is set after construction
                // and must be read after sharedUsage to match write.
                dateCreatedTimeStamp = parcel.readLong()
            }
        }

        override fun TbSharedUsage.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(sharedUsage, flags)
            parcel.writeLong(dateCreatedTimeStamp)
        }

        fun createCacheKey(baseUrl: String, accountNumber: String): String {
            val url = "$baseUrl/presentation/v1/mytelstra-mobile/usage/shared"
            val queryParams: MutableMap<String, String> = HashMap()
            queryParams["accountNumber"] = accountNumber
            return NetworkUtil.buildUrlWithParams(url, queryParams)
        }
    }
}
