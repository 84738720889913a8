/*
 * Carries one bill payment's details between Android components by flattening them into a Parcel.
 * The CREATOR companion rebuilds the object by reading fields in exactly the order writeToParcel
 * writes them.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Payment(
    val classification: String,
    val paymentToken: String,
    val paymentType: String,
    val amount: String,
    val saveToVault: Boolean = false,
    val deviceData: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classification)
        parcel.writeString(paymentToken)
        parcel.writeString(paymentType)
        parcel.writeString(amount)
        // The flag is written as an int, 1 or 0, and is read back as true for any non-zero value.
        parcel.writeInt(if (saveToVault) 1 else 0)
        parcel.writeString(deviceData)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            // Reads follow the write order. Because five of the six fields are String, swapping
            // any two of them still compiles but mixes up their values.
            return Payment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
