/*
 * Carries one delivery address, with an id, a single-line form, a type, a name and split address
 * fields, and moves it through Android Parcels. Every field defaults to an empty string or false.
 * writeToParcel and Creator.createFromParcel use the same fixed field order, so the two must
 * change together.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShipToAddress(
    val addressId : String = "",
    val address : String = "",
    val updatable : Boolean = false,
    val type : String = "",
    val name : String = "",
    val postCode : String = "",
    val suburb : String = "",
    val state : String = "",
    val addressLine1 : String = "",
    val addressLine2 : String = "",
    val addressLine3 : String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(address)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and is read back with any
        // non-zero value meaning true.
        parcel.writeInt(if (updatable == true) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(postCode)
        parcel.writeString(suburb)
        parcel.writeString(state)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipToAddress> = Creator()
    }

    class Creator : Parcelable.Creator<ShipToAddress> {
        override fun createFromParcel(parcel: Parcel): ShipToAddress {
            // Each string is asserted non-null with !!, which matches the non-null fields that
            // writeToParcel writes. A parcel from another source holding a null string here throws
            // NullPointerException.
            return ShipToAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShipToAddress?> {
            return arrayOfNulls(size)
        }
    }
}
