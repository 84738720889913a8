/*
 * Flattens a service id and an optional list of PrepaidUsageHistory items into a Parcel, then
 * rebuilds them through the CREATOR companion. The list is written as a presence flag, its size
 * and then each item through the item's own writeToParcel. Reading therefore depends on
 * PrepaidUsageHistory's CREATOR consuming exactly what its writer produced.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

class StrategicUsageHistory(
    val serviceId: String?,
    val usageHistory: List<PrepaidUsageHistory>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A non-zero marker precedes the list size and items; zero means the list is null
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<PrepaidUsageHistory>(size).apply {
                repeat(size) { add(PrepaidUsageHistory.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        // An empty list writes 1 then 0 and reads back as an empty list rather than null. The
        // constructor reads id, flag, size and items in this same order, so both sides must change
        // together.
        if (usageHistory != null) {
            parcel.writeInt(1)
            parcel.writeInt(usageHistory.size)
            for (item in usageHistory) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrategicUsageHistory> {
        override fun createFromParcel(parcel: Parcel): StrategicUsageHistory {
            return StrategicUsageHistory(parcel)
        }

        override fun newArray(size: Int): Array<StrategicUsageHistory?> {
            return arrayOfNulls(size)
        }
    }
}
