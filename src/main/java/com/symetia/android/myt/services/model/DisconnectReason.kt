/*
 * Wraps one disconnect reason string so it can pass through an Android Parcel, and writeToParcel
 * and the private constructor handle exactly that one string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class DisconnectReason(
        val disconnectReason: String
) : Parcelable {

    /**
     * The !! throws a NullPointerException if the parcel gives back a null string.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(disconnectReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisconnectReason> {

        override fun createFromParcel(parcel: Parcel): DisconnectReason {
            return DisconnectReason(parcel)
        }

        override fun newArray(size: Int): Array<DisconnectReason?> {
            return arrayOfNulls(size)
        }
    }
}
