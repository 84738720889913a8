/*
 * Parcelable request to move an order appointment to a new AvailableSlot. The slot's fields are
 * written inline between the ids and the flag, so AvailableSlot's own write and read must stay
 * symmetric for later fields to line up.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class RescheduleOrderRequest(
    val orderId: String,
    val appointmentId: String,
    val slot: AvailableSlot,
    val isNbnAppointment: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(appointmentId)
        // Writes the slot directly with no null marker; slot is non-null, so none is needed.
        slot.writeToParcel(parcel, 0)
        // Parcel has no Boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (isNbnAppointment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RescheduleOrderRequest> {
        override fun createFromParcel(parcel: Parcel): RescheduleOrderRequest {
            return RescheduleOrderRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                AvailableSlot.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RescheduleOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
