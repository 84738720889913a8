/*
 * Carries the service id and category for an offers request, and parcels them as two strings in
 * field order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class OffersParam(val serviceId: String, val category: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(category)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffersParam> = object : Parcelable.Creator<OffersParam> {
            override fun createFromParcel(parcel: Parcel): OffersParam {
                // Reads the strings back in the order they were written. The non-null assertions
                // throw if either string reads as null.
                return OffersParam(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OffersParam?> = arrayOfNulls(size)
        }
    }
}
