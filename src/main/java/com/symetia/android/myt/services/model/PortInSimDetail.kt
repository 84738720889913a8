/*
 * Carries the service number for a SIM port-in and parcels that one string so it can pass between
 * Android components.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PortInSimDetail(
    val serviceNumber: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PortInSimDetail> {
        override fun createFromParcel(parcel: Parcel): PortInSimDetail {
            // serviceNumber is non-null when written, so !! holds for parcels made by
            // writeToParcel.
            return PortInSimDetail(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PortInSimDetail?> {
            return arrayOfNulls(size)
        }
    }

}
