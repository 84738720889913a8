/*
 * Three non-null strings (source, type, value) written to a Parcel in that order and read back by
 * position.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PendingOrderItem(
    val source: String,
    val type: String,
    val value: String
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PendingOrderItem> {
        override fun createFromParcel(parcel: Parcel) = PendingOrderItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PendingOrderItem>(size)
    }
}
