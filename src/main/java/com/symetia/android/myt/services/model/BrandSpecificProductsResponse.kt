/*
 * BrandSpecificProductsResponse wraps an optional BrowseByBrands for caching and for Parcel
 * transport. Its cache times come from the CacheableResponse overrides, and its cache key is the
 * request URL. In parcel form it is a presence flag, followed by the nested BrowseByBrands only
 * when one is present.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse

data class BrandSpecificProductsResponse(
    val browseByBrands: BrowseByBrands?
) : CacheableResponse(), Parcelable {

    // One day in milliseconds
    override val shortCacheTime: Long get() = 86400000L

    /**
     * This is equal to shortCacheTime, so both cache windows are 86,400,000 ms.
     */
    override val longCacheTime: Long get() = 86400000L

    companion object CREATOR : Parcelable.Creator<BrandSpecificProductsResponse> {
        /**
         * Returns the URL unchanged, so every response fetched from the same URL shares one key.
         */
        fun createCacheKey(url: String): String {
            return url
        }

        override fun createFromParcel(parcel: Parcel): BrandSpecificProductsResponse {
            return BrandSpecificProductsResponse(
                if (parcel.readInt() != 0) BrowseByBrands.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BrandSpecificProductsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (browseByBrands != null) {
            parcel.writeInt(1)
            browseByBrands.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
