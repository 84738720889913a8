/*
 * Carries an in-store appointment booking across a Parcel as eight strings written and read in one
 * fixed order. The constructor arguments in createFromParcel are positional. So moving a property
 * in writeToParcel without moving the matching read quietly swaps values between fields.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class InStoreAppointment(
    val date: String,
    val appointmentInd: String,
    val apptComments: String?,
    val apptTypeReason: String,
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val mobileNumber: String?
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(date)
            writeString(appointmentInd)
            // writeString accepts null, so the nullable apptComments and mobileNumber need no
            // presence flag; readString returns the null back.
            writeString(apptComments)
            writeString(apptTypeReason)
            writeString(emailAddress)
            writeString(firstName)
            writeString(lastName)
            writeString(mobileNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InStoreAppointment> =
            object : Parcelable.Creator<InStoreAppointment> {
                override fun createFromParcel(parcel: Parcel): InStoreAppointment {
                    // The !! calls cover the six non-null properties; a parcel with null in any of
                    // those positions throws NullPointerException here.
                    return InStoreAppointment(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<InStoreAppointment?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
