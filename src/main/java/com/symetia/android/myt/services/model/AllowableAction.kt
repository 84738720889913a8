/*
 * Wraps one action name string so that it can be passed in a Parcel. It writes and reads that
 * single field.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class AllowableAction(
        val action: String
) : Parcelable {
    /**
     * Throws through !! if the parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(
            action = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllowableAction> {
            override fun createFromParcel(parcel: Parcel) = AllowableAction(parcel)

            override fun newArray(size: Int) = arrayOfNulls<AllowableAction>(size)
        }
    }
}
