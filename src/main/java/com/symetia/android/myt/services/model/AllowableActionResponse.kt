/*
 * Allowable-actions response that is both cached and passed between Android components through a
 * Parcel. writeToParcel and Creator.createFromParcel must handle fields in the same order: a
 * presence flag, then the asset count and each asset, then action. createCacheKey builds the cache
 * key URL from the request payload.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.util.NetworkUtil
import app.cache.CacheableResponse
import java.util.concurrent.TimeUnit

data class AllowableActionResponse(
    val assets: List<AssetsResponse>?,
    val action: String?
) : CacheableResponse(), Parcelable {

    /**
     * Cache lifetimes are in milliseconds: 1 hour gives 3,600,000 and 24 hours gives 86,400,000.
     */
    override val shortCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(1)

    override val longCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(24)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading 1 or 0 lets the reader tell a null list from an empty one.
        if (assets != null) {
            parcel.writeInt(1)
            parcel.writeInt(assets.size)
            for (asset in assets) {
                asset.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AllowableActionResponse> {
        override fun createFromParcel(parcel: Parcel): AllowableActionResponse {
            val assets: ArrayList<AssetsResponse>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                assets = ArrayList(size)
                // Counts down from the written size, so a size of 0 yields an empty, non-null
                // list.
                while (size != 0) {
                    assets.add(AssetsResponse.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                assets = null
            }
            return AllowableActionResponse(assets, parcel.readString())
        }

        override fun newArray(size: Int): Array<AllowableActionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AllowableActionResponse> = Creator()

        fun createCacheKey(baseUrl: String, allowableActionPayload: AllowableActionPayload): String {
            val baseUrlValue = baseUrl + "/presentation/v1/myaccount-mobile/service-summary/allowable-actions"
            val paramsString: MutableMap<String, String> = HashMap()

            // Throws NullPointerException if accountUUID is null; the empty-string default passes
            // through unchanged.
            paramsString["accountUUID"] = allowableActionPayload.accountUUID!!
            // The index only advances for non-null asset ids
            var index = 0
            // For ids ["a", null, "b"] the keys become assetReferenceIds[0]=a and
            // assetReferenceIds[1]=b, with no gap.
            for (assetRefId in allowableActionPayload.assetReferenceIds) {
                if (assetRefId != null) {
                    paramsString["assetReferenceIds[$index]"] = assetRefId
                    index++
                }
            }
            return NetworkUtil.buildUrlWithParams(baseUrlValue, paramsString)
        }
    }
}
