/*
 * Wraps a features collection so it can be cached and parcelled, handing the parcel layout
 * entirely to FeaturesCollection. Its short cache time is set lower than the one in the plan and
 * segment responses, while its long time matches theirs.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class ServiceSettingsResponse(val featuresCollection: FeaturesCollection):CacheableResponse(),Parcelable
{
    override val shortCacheTime: Long get() {
       return 60000L
    }

    override val longCacheTime: Long get() {
        return 2592000000L
    }

    override fun describeContents(): Int {
    return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes no header of its own, so createFromParcel can hand the parcel straight to
        // FeaturesCollection.CREATOR.
        featuresCollection.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<ServiceSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceSettingsResponse {
            return ServiceSettingsResponse(FeaturesCollection.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ServiceSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceSettingsResponse> = Creator()

        /**
         * Passes the path and a one-entry serviceId map to NetworkUtil.buildUrlWithParams to form
         * the key.
         */
        fun createCacheKey( baseUrl: String, serviceId: String): String {
            val path="$baseUrl/presentation/v1/myprovider-mobile/service-summary/{serviceId}/mobile-feature"
            return NetworkUtil.buildUrlWithParams(path, hashMapOf(Pair("serviceId", serviceId)))
        }
    }
}
