/*
 * Parcels an order flag with a service identifier and its type. The Boolean is stored as an int
 * because Parcel is written here with plain int and string calls.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Fields(
    val createOrder: Boolean,
    val serviceId: String,
    val serviceIdType: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (createOrder) 1 else 0)
        parcel.writeString(serviceId)
        parcel.writeString(serviceIdType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fields> {
        override fun createFromParcel(parcel: Parcel): Fields {
            return Fields(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Fields?> {
            return arrayOfNulls(size)
        }
    }
}
