/*
 * Holds the result of adding a customer to a queue: the visit id, status, and an optional wait
 * time and queue place. It can be cached through CacheableResponse and passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must stay in step field by
 * field. createCacheKey builds the cache key from the visit-events URL for one visit.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class AddCustomerToQueueResponse(val visitId: Int, val expectedWaitTimeInMinutes: Int?, val placeInQueue: Int?, val status: Int) : CacheableResponse(), Parcelable {
    /**
     * Reads in the same order writeToParcel writes: visitId, then a flag and value for each
     * nullable field, then status. A flag of 0 means null and no value follows.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
            parcel.readInt())

    /**
     * 3 hours in milliseconds: 3 * 60 * 60 * 1000 = 10,800,000.
     */
    override val longCacheTime: Long
        get() = 3 * 60 * 60 * 1000L

    /**
     * 2 minutes in milliseconds: 2 * 1000 * 60 = 120,000.
     */
    override val shortCacheTime: Long
        get() = 2 * 1000 * 60L

    override fun describeContents() = 0

    // Nullable values are preceded by a flag: 1 when present, 0 when null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visitId)
        // The let block ends with writeInt, which returns Unit and never null, so the elvis branch
        // writes the 0 flag only when the field itself is null.
        expectedWaitTimeInMinutes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        placeInQueue?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCustomerToQueueResponse> = object : Parcelable.Creator<AddCustomerToQueueResponse> {
            override fun createFromParcel(parcel: Parcel) = AddCustomerToQueueResponse(parcel)

            override fun newArray(size: Int): Array<AddCustomerToQueueResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Passes the visitId map entry with a template that holds the matching {visitId}
         * placeholder, so one cache key results per visit.
         */
        fun createCacheKey(baseUrl: String, visitId: Int): String {
            return NetworkUtil.buildUrlWithParams("$baseUrl/presentation/v1/unauth/mytelstra-mobile/mystoreq/visit-events/{visitId}",
                    HashMap<String, String>().apply { put("visitId", visitId.toString()) })
        }
    }
}
