/*
 * Parcelable record of an order's status, type and last status update time. writeToParcel writes
 * the three fields in a fixed order, and the private parcel constructor reads them back in that
 * same order, so the two must change together.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Orders(
        val status: String,
        val orderType: String,
        val lastStatusUpdatedDate: Date
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Orders> = object : Parcelable.Creator<Orders> {
            override fun createFromParcel(parcel: Parcel) = Orders(parcel)
            override fun newArray(size: Int): Array<Orders?> = arrayOfNulls(size)
        }
    }

    /**
     * The non-null assertions throw if a null string was read, and the Date cast throws if the
     * date slot comes back null.
     */
    private constructor(parcel: Parcel) : this(
            status = parcel.readString()!!,
            orderType = parcel.readString()!!,
            lastStatusUpdatedDate = parcel.readSerializable() as Date
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(orderType)
        parcel.writeSerializable(lastStatusUpdatedDate)
    }
}
