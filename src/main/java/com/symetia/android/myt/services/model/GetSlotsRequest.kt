/*
 * Bundles an order id, an appointment id and an NBN flag, and writes them to a Parcel as two
 * strings followed by an int, which the Creator reads back in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class GetSlotsRequest(
        val orderId: String,
        val appointmentId: String,
        val isNbnAppointment: Boolean,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(appointmentId)
        // Booleans go out as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (this.isNbnAppointment) {
            1
        } else {
            0
        })
    }

    class Creator : Parcelable.Creator<GetSlotsRequest> {
        override fun createFromParcel(parcel: Parcel): GetSlotsRequest {
            return GetSlotsRequest(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GetSlotsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
