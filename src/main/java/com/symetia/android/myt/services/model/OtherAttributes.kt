/*
 * Parcelable holder for optional plan-change names and a connection message, written and read back
 * as three nullable strings in a fixed order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class OtherAttributes(
        val oldPlanName: String?,
        val newPlanName: String?,
        val confirmedConnectionMsg: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherAttributes> = object : Parcelable.Creator<OtherAttributes> {
            override fun createFromParcel(parcel: Parcel) = OtherAttributes(parcel)
            override fun newArray(size: Int): Array<OtherAttributes?> = arrayOfNulls(size)
        }
    }

    /**
     * These reads carry no null assertions, so a null written by writeToParcel comes back as null.
     */
    private constructor(parcel: Parcel) : this(
            oldPlanName = parcel.readString(),
            newPlanName = parcel.readString(),
            confirmedConnectionMsg = parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * This write order must match the read order in the parcel constructor. Swapping two writes
     * would silently swap the plan names after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPlanName)
        parcel.writeString(newPlanName)
        parcel.writeString(confirmedConnectionMsg)
    }
}
