/*
 * Carries one address record between Android components by flattening its eleven fields into a
 * Parcel and rebuilding it through CREATOR. A Parcel is read in sequence with no field names. So
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, or values
 * land in the wrong properties.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val addressId: String,
    val primary: Boolean,
    val addressStatus: String,
    val statusOfPrimaryAddress: String,
    val addressType: String,
    val exchange: String,
    val addressLine1: String,
    val suburb: String,
    val state: String,
    val postcode: String,
    val country: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        // The primary flag is stored as the int 1 or 0. On reading, any nonzero int becomes true.
        parcel.writeInt(if (primary) 1 else 0)
        parcel.writeString(addressStatus)
        parcel.writeString(statusOfPrimaryAddress)
        parcel.writeString(addressType)
        parcel.writeString(exchange)
        parcel.writeString(addressLine1)
        parcel.writeString(suburb)
        parcel.writeString(state)
        parcel.writeString(postcode)
        parcel.writeString(country)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            // Reads follow the constructor order that writeToParcel used. Each !! throws a
            // NullPointerException if a string field comes back null.
            override fun createFromParcel(parcel: Parcel) = Address(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
