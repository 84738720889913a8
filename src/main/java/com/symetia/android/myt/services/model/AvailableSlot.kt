/*
 * Describes a slot by id, type, start Date and end Date. It is made Parcelable by writing the two
 * strings and then each Date as a Serializable.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data
class AvailableSlot(
    val slotId: String,
    val slotType: String,
    val startDate: Date,
    val endDate: Date
): Parcelable {

    companion object CREATOR : Parcelable.Creator<AvailableSlot> {
        override fun createFromParcel(parcel: Parcel): AvailableSlot {
            // Fields are read back in write order; a null Date from the parcel makes the as Date
            // cast throw.
            return AvailableSlot(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<AvailableSlot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotId)
        parcel.writeString(slotType)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }
}
