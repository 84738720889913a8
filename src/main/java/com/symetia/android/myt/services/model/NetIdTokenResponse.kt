/*
 * A network-id token response is Gson-mapped from JSON and parcelled in the order token, list,
 * maxAge. It also acts as a CacheableResponse whose short and long lifetimes are both five
 * minutes. Its entries are keyed by a fixed path appended to the caller's base URL.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class NetIdTokenResponse(
        @SerializedName("netToken") val netToken: String,
        @SerializedName("inc") val inc: List<String>?,
        @SerializedName("maxAge") val maxAge: Int
) : CacheableResponse(), Parcelable {
    
    /**
     * The read order matches writeToParcel, and a null token string throws here through the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readInt()) {
    }
    
    /**
     * Both cache times are 300,000 ms, so there is no gap between the short and long expiry.
     */
    override val shortCacheTime get() = TimeUnit.MINUTES.toMillis(5)
    override val longCacheTime get() = TimeUnit.MINUTES.toMillis(5)
    
    companion object {
        // For example, the base URL plus "/v1/mobile-network-id/token/msisdn".
        fun createCacheKey(baseUrl: String) =
                baseUrl + "/v1/mobile-network-id/token/msisdn"
        
        const val DEFAULT_TOKEN_VALIDITY = 300
        
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetIdTokenResponse> {
            override fun createFromParcel(parcel: Parcel): NetIdTokenResponse {
                return NetIdTokenResponse(parcel)
            }
            
            override fun newArray(size: Int): Array<NetIdTokenResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(netToken)
        // A null inc is written as a -1 length, and createStringArrayList reads that back as null,
        // so nullability survives the round trip.
        dest.writeStringList(inc)
        dest.writeInt(maxAge)
    }
    
    override fun describeContents(): Int {
        return 0
    }
}
