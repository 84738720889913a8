/*
 * Pairs an appointment type with its reasons, filled by Gson from the JSON keys apptType and
 * reasons, and carries them between Android components as a Parcelable.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreAppointmentType(
    @SerializedName("apptType") val appointmentType: String,
    @SerializedName("reasons") val appointmentReasons: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(appointmentType)
            writeStringList(appointmentReasons)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreAppointmentType> {
        /**
         * Reads in write order, type then reasons; a null type or a null reasons list throws at
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): StoreAppointmentType {
            return parcel.run {
                StoreAppointmentType(
                    readString()!!,
                    createStringArrayList()!!
                )
            }
        }

        override fun newArray(size: Int): Array<StoreAppointmentType?> {
            return arrayOfNulls(size)
        }
    }
}
