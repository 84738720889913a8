/*
 * Carries an address as display text, postcode, suburb and state, and can be passed in a Parcel.
 * The field order here is not the same as in AddressGeoLocation: postcode comes before suburb.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class AddressNode(
        val display: String,
        val postcode: String,
        val suburb: String,
        val state: String) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: display, postcode, suburb, state. Any null string
     * throws through !!.
     */
    constructor(parcel: Parcel) : this(
            display = parcel.readString()!!,
            postcode = parcel.readString()!!,
            suburb = parcel.readString()!!,
            state = parcel.readString()!!
    )

    override fun describeContents() = 0

    /**
     * Must keep this order, or the parcel constructor will put values in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(postcode)
        parcel.writeString(suburb)
        parcel.writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressNode> = object : Parcelable.Creator<AddressNode> {
            override fun createFromParcel(parcel: Parcel): AddressNode {
                return AddressNode(parcel)
            }

            override fun newArray(size: Int): Array<AddressNode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
