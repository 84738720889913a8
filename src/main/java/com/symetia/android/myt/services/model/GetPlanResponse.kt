/*
 * Holds a mutable list of Plans as a cacheable response that can also travel through an Android
 * Parcel. The companion builds the cache key from a base URL, the plans path and a serviceId query
 * parameter. The Creator rebuilds the list by reading a count and then that many Plans entries, in
 * the order writeToParcel wrote them.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse

import com.symetia.android.myt.services.util.NetworkUtil

import java.util.HashMap

data class GetPlanResponse(
    val plans: MutableList<Plans>,
) : CacheableResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()

        fun createCacheKey(baseUrl: String, serviceId: String): String {
            val params = HashMap<String, String>()
            params["serviceId"] = serviceId
            val url = baseUrl + "/presentation/v1/mytelstra-mobile/prepaid/services/plans"
            return NetworkUtil.buildUrlWithParams(url, params)
        }
    }

    /**
     * The long cache time is sixty times the short one of 60000.
     */
    override val longCacheTime: Long
        get() {
            return 3600000L
        }

    override val shortCacheTime: Long
        get() {
            return 60000L
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many Plans entries to read back.
        parcel.writeInt(plans.size)
        for (plan in plans) {
            plan.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<GetPlanResponse> {
        override fun createFromParcel(parcel: Parcel): GetPlanResponse {
            val length = parcel.readInt()
            val planList: MutableList<Plans> = ArrayList(length)
            var i = length
            while (i != 0) {
                planList.add(Plans.CREATOR.createFromParcel(parcel))
                i--
            }
            return GetPlanResponse(planList)
        }

        override fun newArray(size: Int): Array<GetPlanResponse?> {
            return arrayOfNulls(size)
        }
    }
}
