/*
 * Carries the identifiers for an internet usage request across Parcel boundaries. writeToParcel
 * writes three strings followed by the flag as an int, and Creator reads them back in that same
 * order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class InternetUsageRequest(
    val serviceId: String,
    val accountId: String,
    val cac: String,
    val isStrategic: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(accountId)
        parcel.writeString(cac)
        // The flag is written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isStrategic) 1 else 0)
    }

    class Creator : Parcelable.Creator<InternetUsageRequest> {
        override fun createFromParcel(parcel: Parcel): InternetUsageRequest {
            return with(parcel) {
                InternetUsageRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<InternetUsageRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must be a static field for Android to find it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InternetUsageRequest> = Creator()
    }
}
