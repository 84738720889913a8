/*
 * Wraps a list of upgrade eligibilities as a cacheable response that can also travel in a Parcel.
 * It sets a 30-day long cache time and a 1-hour short one. Its companion builds the cache key from
 * a fixed dashboard path plus the customer ids. In the parcel format, the list size comes first,
 * followed by each Eligibilities in order, and createFromParcel reads it back the same way.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class ServiceUpgradeEligibilityResponse(val eligibilities: List<Eligibilities>) :
    CacheableResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 30 days in milliseconds
    override val longCacheTime: Long get() {
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
        return 2592000000L
    }

    // 1 hour in milliseconds
    override val shortCacheTime: Long get() {
        return 3600000L
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eligibilities.size)
        for (eligibility in eligibilities) {
            // Each item is written right after the count, with flags 0, so the reader must know
            // nothing else sits between items.
            eligibility.writeToParcel(dest, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<ServiceUpgradeEligibilityResponse> =
            object : android.os.Parcelable.Creator<ServiceUpgradeEligibilityResponse> {
                override fun createFromParcel(`in`: Parcel): ServiceUpgradeEligibilityResponse {
                    var count = `in`.readInt()
                    val list = ArrayList<Eligibilities>(count)
                    // Reads exactly as many items as writeToParcel recorded; a count of 0 gives an
                    // empty list.
                    while (count != 0) {
                        list.add(Eligibilities.CREATOR.createFromParcel(`in`))
                        count--
                    }
                    return ServiceUpgradeEligibilityResponse(list)
                }

                override fun newArray(size: Int): Array<ServiceUpgradeEligibilityResponse?> {
                    return arrayOfNulls<ServiceUpgradeEligibilityResponse?>(size);
                }
            }

        /**
         * The same ids in the same order give the same key, while the same ids in a different
         * order, such as [B, A] against [A, B], give a different one.
         */
        fun createCacheKey(baseUrl: String, customerIds: List<String>): String? {
            val cacheUrl =
                baseUrl + "/presentation/v1/mytelstra-mobile/dashboard/service-migration-eligibility"
            val urlParams = HashMap<String, String>()
            // Added only customerId as param
            for (customerId in customerIds) {
                // Every id shares the key "customerId", so the ids are joined in order under it;
                // ids [A, B] yield "A,B", and an empty list adds no parameters.
                val previous = urlParams["customerId"]
                urlParams.put("customerId", if (previous == null) customerId else "$previous,$customerId")
            }
            return NetworkUtil.buildUrlWithParams(cacheUrl, urlParams)
        }
    }
}
