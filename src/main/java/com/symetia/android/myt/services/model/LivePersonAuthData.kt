/*
 * Parcels a single nullable ctype string, used as the payload inside LivePersonAuthBody.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LivePersonAuthData(val ctype: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString in the creator gives null back, so an absent
        // ctype survives the round trip.
        parcel.writeString(ctype)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LivePersonAuthData> {
            override fun createFromParcel(parcel: Parcel): LivePersonAuthData {
                return LivePersonAuthData(parcel.readString())
            }

            override fun newArray(size: Int): Array<LivePersonAuthData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
