/*
 * Holds a list of plan details that can be cached and passed through an Android Parcel.
 * writeToParcel and the Creator must keep the same layout, a count followed by each item, or
 * reading would go out of step. The CREATOR field is what the platform reads to rebuild the
 * object. createCacheKey builds the lookup key from the base URL plus the service id and type.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class ServicePlanDetails(val planDetails: List<PlanDetails>) : CacheableResponse(), Parcelable {

    override val shortCacheTime: Long get() {
        return 3600000L
    }

    override val longCacheTime: Long get() {
        return 2592000000L
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For two plans the parcel holds 2, then plan one's fields, then plan two's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list size followed by each item
        parcel.writeInt(planDetails.size)
        for (planDetail in planDetails) {
            planDetail.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<ServicePlanDetails> {
        override fun createFromParcel(parcel: Parcel): ServicePlanDetails {
            var size = parcel.readInt()
            val list = ArrayList<PlanDetails>(size)
            // Counts down from the stored size, reading one plan per pass, so a size of 0 yields
            // an empty list.
            while (size != 0) {
                list.add(PlanDetails.CREATOR.createFromParcel(parcel))
                size--
            }
            return ServicePlanDetails(list)
        }

        override fun newArray(size: Int): Array<ServicePlanDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServicePlanDetails> = Creator()

        fun createCacheKey(baseUrl: String, serviceId: String, serviceType: String): String {
            return NetworkUtil.buildUrlWithParams(
                    "$baseUrl/presentation/v1/myprovider-mobile/service-plan/service-plan-details",
                    hashMapOf(Pair("serviceId", serviceId), Pair("serviceType", serviceType)))
        }
    }
}
