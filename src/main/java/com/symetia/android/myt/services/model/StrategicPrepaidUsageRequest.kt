/*
 * Moves four request values through a Parcel. writeToParcel flattens them, and the CREATOR
 * companion rebuilds them through the Parcel constructor, which must read in exactly the order
 * they were written.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class StrategicPrepaidUsageRequest(
    val serviceId: String,
    val planType: String,
    val isMsisdnService: Boolean,
    val source: String
): Parcelable {
    /**
     * The boolean travels as an int, so any non-zero value reads back as true. Each !! throws if a
     * string reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(planType)
        parcel.writeInt(if (isMsisdnService) 1 else 0)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrategicPrepaidUsageRequest> {
        override fun createFromParcel(parcel: Parcel): StrategicPrepaidUsageRequest {
            return StrategicPrepaidUsageRequest(parcel)
        }

        override fun newArray(size: Int): Array<StrategicPrepaidUsageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
