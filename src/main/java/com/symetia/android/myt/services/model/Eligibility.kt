/*
 * Records whether an action is allowed and why. It passes through an Android Parcel as a string,
 * an int flag and a string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Eligibility(
        val action: String?,
        val isEligible: Boolean,
        val reason: String?
) : Parcelable {

    /**
     * Action and reason stay nullable, so no !! is used, and the read order matches writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        // The Boolean is sent as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        parcel.writeInt(if (isEligible) 1 else 0)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Eligibility> {
        override fun createFromParcel(parcel: Parcel): Eligibility {
            return Eligibility(parcel)
        }

        override fun newArray(size: Int): Array<Eligibility?> {
            return arrayOfNulls(size)
        }
    }

}
