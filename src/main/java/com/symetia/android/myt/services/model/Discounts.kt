/*
 * Pairs a discount message with its end date so both can pass through an Android Parcel, with the
 * date sent as a Serializable.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Discounts(
    val discountMsg: String,
    val discountEndDate: Date
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountMsg)
        parcel.writeSerializable(discountEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discounts> {
        override fun createFromParcel(parcel: Parcel): Discounts {
            // Reads in write order, the string first and then the serialized Date. The cast throws
            // if the parcel held null or another type.
            return Discounts(parcel.readString()!!, parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<Discounts?> {
            return arrayOfNulls(size)
        }
    }

}
