/*
 * Holds the optional outage banners and the outage entries, marks the response as cacheable with
 * short and long lifetimes, and parcels it. The banners carry a presence flag before their count
 * because they may be null, while the outages always write just a count. createCacheKey builds the
 * key from a base URL.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse

data class OutagesResponse(
    val banners: List<OutageBanners>?,
    val outages: List<Outage>
) : CacheableResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is 1, the size and then each banner, or a lone 0 for null. An empty list
        // writes 1,0, which keeps it distinct from null.
        banners?.let { bannners ->
            parcel.writeInt(1)
            parcel.writeInt(bannners.size)
            bannners.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(outages.size)
        outages.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * 600000 ms is ten minutes.
     */
    override val shortCacheTime get() = 600000L

    /**
     * 2592000000 ms is thirty days.
     */
    override val longCacheTime get() = 2592000000L

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OutagesResponse> {
            override fun createFromParcel(parcel: Parcel) = OutagesResponse(
                banners = if (parcel.readInt() != 0) MutableList(parcel.readInt()) { OutageBanners.CREATOR.createFromParcel(parcel) } else null,
                outages = MutableList(parcel.readInt()) { Outage.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<OutagesResponse?> = arrayOfNulls(size)
        }

        /**
         * Plain concatenation adds no separator, so a baseUrl ending in a slash would give a
         * double slash.
         */
        fun createCacheKey(baseUrl: String): String {
            return baseUrl + "/presentation/v1/example-mobile/assurance/outages"
        }
    }
}
