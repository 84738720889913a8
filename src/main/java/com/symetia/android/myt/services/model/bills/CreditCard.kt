/*
 * Keeps a card's display number, expiry month and year and an expired flag, and flattens them to a
 * Parcel in a fixed order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class CreditCard(
        val displayMPan: String,
        val isExpired: Boolean,
        val expiryMonth: String,
        val expiryYear: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditCard> {
        /**
         * Arguments are read in write order. isExpired travels as an int, and any non-zero value
         * reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = CreditCard(parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayMPan)
        parcel.writeInt(if (isExpired)1 else 0)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
    }
}
