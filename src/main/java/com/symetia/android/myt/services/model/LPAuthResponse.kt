/*
 * Wraps a JWT token as a cacheable response that can cross an Android Parcel; writing and reading
 * both hand the work wholly to the token's own parceling.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse

data class LPAuthResponse(val jwtToken: JwtToken) : CacheableResponse(), Parcelable {
    /**
     * Both cache times come to 1000 × 3600 × 24 = 86,400,000, so short and long caching last the
     * same span.
     */
    override val shortCacheTime = 1000L * 3600 * 24
    override val longCacheTime = 1000L * 3600 * 24

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        jwtToken.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<LPAuthResponse> {
            override fun createFromParcel(parcel: Parcel): LPAuthResponse {
                return LPAuthResponse(JwtToken.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<LPAuthResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun empty(): LPAuthResponse {
            return LPAuthResponse(JwtToken("", "", ""))
        }
    }
}
