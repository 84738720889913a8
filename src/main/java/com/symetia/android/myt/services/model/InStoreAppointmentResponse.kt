/*
 * Wraps a single booking indicator string in a Parcelable so it can be passed between Android
 * components.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class InStoreAppointmentResponse(
    val custBookingInd: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only field, so the parcel holds exactly one string; createFromParcel reads
        // that string back, and !! rejects a null.
        dest.writeString(custBookingInd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InStoreAppointmentResponse> =
            object : Parcelable.Creator<InStoreAppointmentResponse> {
                override fun createFromParcel(parcel: Parcel): InStoreAppointmentResponse {
                    return InStoreAppointmentResponse(
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<InStoreAppointmentResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
