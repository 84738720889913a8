/*
 * Pairs a Date with LoyaltyDetails as a CacheableResponse that is also Parcelable. The Date is
 * parcelled through Java serialization and the details through their own CREATOR, in that order.
 * The companion builds the key for the loyalty details path with the contact id as a parameter.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.Date
import java.util.HashMap

data class LoyaltyDetailsResponse(val timestamp: Date,
                                  val loyaltyDetails: LoyaltyDetails) : CacheableResponse(), Parcelable {

    /**
     * 2592000000 ms is 30 days (30 × 24 × 3600 × 1000).
     */
    override val longCacheTime: Long get() = 2592000000L

    /**
     * 3600000 ms is one hour.
     */
    override val shortCacheTime: Long get() = 3600000L

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(timestamp)
        loyaltyDetails.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyDetailsResponse> =
            object : Parcelable.Creator<LoyaltyDetailsResponse> {
                override fun createFromParcel(`in`: Parcel): LoyaltyDetailsResponse {
                    return LoyaltyDetailsResponse(
                        `in`.readSerializable() as Date,
                        LoyaltyDetails.CREATOR.createFromParcel(`in`)
                    )
                }

                override fun newArray(size: Int): Array<LoyaltyDetailsResponse?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Adds the fixed details path to baseUrl and passes contactUUID under the key "id" to
         * NetworkUtil.buildUrlWithParams to build the key.
         */
        fun createCacheKey(baseUrl: String, contactUUID: String): String {
            val cacheKey = baseUrl +
                    "/presentation/v1/mytelstra-mobile/loyalty/details"

            val params: MutableMap<String, String> = HashMap<String, String>()
            params["id"] = contactUUID

            return NetworkUtil.buildUrlWithParams(cacheKey, params)
        }
    }
}
