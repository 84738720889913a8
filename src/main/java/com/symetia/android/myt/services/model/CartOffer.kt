/*
 * CartOffer pairs an id with an action and parcels them as two strings, id first.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class CartOffer(
    val id: String,
    val action: String
) : Parcelable {

    /**
     * Both reads use !!, so a parcel holding null for either string throws NullPointerException
     * instead of building a CartOffer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartOffer> {
        override fun createFromParcel(parcel: Parcel): CartOffer {
            return CartOffer(parcel)
        }

        override fun newArray(size: Int): Array<CartOffer?> {
            return arrayOfNulls(size)
        }
    }
}
