/*
 * Holds a date already broken into display parts (day, month and year forms, weekday, time) and
 * carries it between Android components as a Parcelable. writeToParcel and the parcel constructor
 * must list the fields in the same order, because a parcel stores values by position, not by name.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class DateDisplay(
    val day: Int,
    val longFormat: String,
    val month: String,
    val shortFormat: String,
    val shortMonth: String,
    val shortYear: Int,
    val weekDay: String,
    val year: Int,
    val time: String
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. Each string slot is forced non-null
     * with !!, so a parcel holding a null string throws instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

  override  fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeString(longFormat)
        parcel.writeString(month)
        parcel.writeString(shortFormat)
        parcel.writeString(shortMonth)
        parcel.writeInt(shortYear)
        parcel.writeString(weekDay)
        parcel.writeInt(year)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<DateDisplay> {
        override fun createFromParcel(parcel: Parcel): DateDisplay {
            return DateDisplay(parcel)
        }

        override fun newArray(size: Int): Array<DateDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
