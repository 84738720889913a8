/*
 * Pairs a day with its opening-hours text and carries it between Android components as a Parcel of
 * two strings.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class OperatingHours(
    val day: String,
    val operatingHours: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatingHours> = object : Parcelable.Creator<OperatingHours> {
            // Reads day and then operatingHours, matching the write order, and a null string in
            // the parcel throws at the !! check.
            override fun createFromParcel(source: Parcel): OperatingHours =
                OperatingHours(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<OperatingHours?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(operatingHours)
    }
}
