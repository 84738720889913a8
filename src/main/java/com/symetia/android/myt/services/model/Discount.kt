/*
 * Carries the price and message strings of one discount and flattens them into an Android Parcel.
 * writeToParcel writes the six fields in a fixed order and the private constructor reads them back
 * in that same order. Adding or reordering a field must change both together.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val discountExpiryDate: String,

    val discountedPrice: String,

    val offPrice: String,

    val originalPrice: String,

    val discountMsg: String,

    val description: String
) : Parcelable {
    /**
     * Positional arguments map to fields in declaration order, and each !! throws if the value
     * read back is null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountExpiryDate)
        parcel.writeString(discountedPrice)
        parcel.writeString(offPrice)
        parcel.writeString(originalPrice)
        parcel.writeString(discountMsg)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(
                parcel
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }

    }
}
