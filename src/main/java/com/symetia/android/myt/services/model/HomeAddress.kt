/*
 * Holds a postal address where only the first line is required, and writes it to a Parcel and
 * reads it back field by field. writeString and readString carry null directly, so the six
 * optional fields need no presence flags. The constructor asserts that addressLine1 came back
 * non-null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class HomeAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val country: String?,
    val locality: String?,
    val postcode: String?,
    val state: String?,
    val displayAddress: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The seven strings go out in the same order the parcel constructor reads them, so adding a
     * field means updating both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(country)
        parcel.writeString(locality)
        parcel.writeString(postcode)
        parcel.writeString(state)
        parcel.writeString(displayAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeAddress> {
        override fun createFromParcel(parcel: Parcel): HomeAddress {
            return HomeAddress(parcel)
        }

        override fun newArray(size: Int): Array<HomeAddress?> {
            return arrayOfNulls(size)
        }
    }
}
