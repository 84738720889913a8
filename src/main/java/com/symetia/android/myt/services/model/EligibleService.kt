/*
 * Records whether one service is eligible and passes it in a Parcel, writing and reading
 * serviceId, serviceType and eligible in that order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class EligibleService(val serviceId: String, val serviceType: String, val eligible: Boolean): Parcelable {
    companion object CREATOR: Parcelable.Creator<EligibleService> {
        override fun createFromParcel(parcel: Parcel): EligibleService {
            // Both strings must be non-null: the !! and the cast throw if readString returns null.
            return EligibleService(
                parcel.readString()!!,
                parcel.readString() as String,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EligibleService?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(serviceType)
        // The Boolean travels as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt((if (eligible) 1 else 0))
    }
}
