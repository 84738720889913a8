/*
 * Parcels a single loyalty-point count as one int. The reader takes that int back unchanged, so
 * the value keeps its sign and full Int range.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Points(val loyaltyPoints: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Points> {
            override fun createFromParcel(parcel: Parcel): Points {
                val points = parcel.readInt()
                return Points(points)
            }

            override fun newArray(size: Int): Array<Points?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written, so a Points occupies exactly one int in the parcel.
        parcel.writeInt(loyaltyPoints)
    }
}
