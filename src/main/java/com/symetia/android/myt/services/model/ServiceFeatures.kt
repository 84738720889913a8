/*
 * Holds one named feature of a service, with its status, label and current value, passed between
 * Android components as a Parcelable. The four strings are written and read in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceFeatures(
        val name: String,
        val status: String,
        val label: String,
        val currentValue: String
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Any change to this order must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(status)
        dest.writeString(label)
        dest.writeString(currentValue)
    }

    companion object CREATOR : Parcelable.Creator<ServiceFeatures> {
        /**
         * Every field is asserted non-null, so a parcel carrying a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
                ServiceFeatures(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )

        override fun newArray(size: Int) = arrayOfNulls<ServiceFeatures>(size)
    }
}
