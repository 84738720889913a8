/*
 * Carries a money amount, held as display strings plus a negative flag, through a Parcel. CREATOR
 * reads the fields in the same order writeToParcel wrote them.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class AmountDisplay (
    val centsValue: String,
    val dollarValue: String,
    val negative: Boolean,
    val valueInDollar: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(centsValue)
        parcel.writeString(dollarValue)
        // The negative flag is stored as 1 or 0. On reading, any nonzero int becomes true.
        parcel.writeInt(if (negative) 1 else 0)
        parcel.writeString(valueInDollar)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmountDisplay> {
            // Each !! throws if the matching string was written as null.
            override fun createFromParcel(parcel: Parcel) = AmountDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<AmountDisplay?> = arrayOfNulls(size)
        }
    }
}
