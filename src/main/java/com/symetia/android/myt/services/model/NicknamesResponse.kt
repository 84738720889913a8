/*
 * This response wraps a NickNames value for caching and Parcel transport. Its parcel bytes are
 * exactly NickNames' own layout with nothing added. It stays fresh for 12 hours under the short
 * cache time and 30 days under the long one, keyed by a fixed nick-names path on the base URL.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import java.util.concurrent.TimeUnit

data class NicknamesResponse (
        val nickNames: NickNames
): CacheableResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
            NickNames.CREATOR.createFromParcel(parcel))
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates entirely, so the constructor's NickNames read must consume the same bytes.
        nickNames.writeToParcel(parcel, 0)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * 12 hours is 43,200,000 ms, while the long time of 30 days is 2,592,000,000 ms.
     */
    override val shortCacheTime get() = TimeUnit.HOURS.toMillis(12)
    override val longCacheTime get() = TimeUnit.DAYS.toMillis(30)
    
    companion object {
        fun createCacheKey(baseUrl: String) =
                baseUrl + "/presentation/v1/example-mobile/customer-account-mgmt/nick-names"
        
        @JvmField
        val CREATOR = object : Parcelable.Creator<NicknamesResponse> {
            override fun createFromParcel(parcel: Parcel): NicknamesResponse {
                return NicknamesResponse(parcel)
            }
            
            override fun newArray(size: Int): Array<NicknamesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
