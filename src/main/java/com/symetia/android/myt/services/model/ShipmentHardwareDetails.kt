/*
 * Pairs a product id with a product name and writes them to a Parcel as two strings. CREATOR reads
 * them back in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ShipmentHardwareDetails(
    val productId: String,
    val productName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentHardwareDetails> {
        override fun createFromParcel(parcel: Parcel): ShipmentHardwareDetails {
            // Arguments are evaluated left to right, matching the write order, and a null read
            // throws.
            return ShipmentHardwareDetails(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShipmentHardwareDetails?> {
            return arrayOfNulls(size)
        }
    }
}
