/*
 * Holds a usage summary whose call count may be absent, and parcels it by hand because writeInt
 * takes a plain int. The count is stored as a flag int, followed by the value only when the flag
 * is non-zero, and the parcel constructor reads in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

class HistorySummary(
    val type: String,
    val totalUsageDisplay: String,
    val totalCallCount: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) parcel.readInt() else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(totalUsageDisplay)
        // Presence flag, followed by the value when present
        if (totalCallCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalCallCount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistorySummary> {
        override fun createFromParcel(parcel: Parcel): HistorySummary {
            return HistorySummary(parcel)
        }

        override fun newArray(size: Int): Array<HistorySummary?> {
            return arrayOfNulls(size)
        }
    }
}
