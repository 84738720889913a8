/*
 * Holds three display strings for one usage entry and parcels them as three strings in declaration
 * order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PAYGUsage(
    val type: String,
    val amountDisplay: String,
    val chargeDisplay: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(amountDisplay)
        parcel.writeString(chargeDisplay)
    }

    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PAYGUsage> {
            // readString returns null only where null was written, and writeToParcel writes
            // non-null properties. The !! assertions therefore hold for parcels it produced and
            // throw on any other parcel.
            override fun createFromParcel(parcel: Parcel) = PAYGUsage(
                type = parcel.readString()!!,
                amountDisplay = parcel.readString()!!,
                chargeDisplay = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PAYGUsage?> = arrayOfNulls(size)
        }
    }
}
