/*
 * Holds the parameters of a usage-history request and parcels them as three strings followed by
 * three ints. The private constructor reads them in the same order that writeToParcel writes them,
 * and CREATOR exposes that constructor to Android. The same six fields also build the response
 * cache key in StrategicFixedUsageHistoryResponse.createCacheKey.
 */
package com.symetia.android.myt.services.model.usagehistory

import android.os.Parcel
import android.os.Parcelable

data class StrategicFixedUsageHistoryRequest(
    val aggregation: String,
    val accountUuid: String,
    val serviceId: String,
    val cycleDay: Int,
    val offset: Int,
    val limit: Int,
) : Parcelable {
    /**
     * Reads are positional, and each string must be non-null for !! to pass, which a parcel from
     * writeToParcel satisfies.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aggregation)
        parcel.writeString(accountUuid)
        parcel.writeString(serviceId)
        // All three trailing values are Int, so swapping any two writes here would still read back
        // without error but assign values to the wrong fields.
        parcel.writeInt(cycleDay)
        parcel.writeInt(offset)
        parcel.writeInt(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StrategicFixedUsageHistoryRequest> {
            override fun createFromParcel(parcel: Parcel): StrategicFixedUsageHistoryRequest {
                return StrategicFixedUsageHistoryRequest(parcel)
            }

            override fun newArray(size: Int): Array<StrategicFixedUsageHistoryRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
