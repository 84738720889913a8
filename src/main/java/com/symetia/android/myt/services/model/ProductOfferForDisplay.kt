/*
 * Carries an offer's id and name between Android components as a Parcelable, writing both strings
 * in order and reading them back in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ProductOfferForDisplay(val id: String,
                                  val name: String) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductOfferForDisplay> {
        /**
         * Reads id before name, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = ProductOfferForDisplay(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ProductOfferForDisplay?> = arrayOfNulls(size)
    }
}
