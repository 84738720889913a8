/*
 * Holds the parameters of a fixed data usage request and carries them between Android components
 * as a Parcelable. writeToParcel and createFromParcel must keep the same field order, and each
 * string is read back with !!, so a null string throws on read.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class StrategicFixedDataUsageRequest(
    val serviceId: String,
    val accountUuid: String,
    val chargePointId: String,
    val isMsisdn: Boolean = false,
    val source: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(serviceId)
            writeString(accountUuid)
            writeString(chargePointId)
            // The Boolean is stored as an int, 1 for true and 0 for false; on read any non-zero
            // value counts as true.
            writeInt(if (isMsisdn) 1 else 0)
            writeString(source)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrategicFixedDataUsageRequest> {
        override fun createFromParcel(parcel: Parcel): StrategicFixedDataUsageRequest {
            return parcel.run {
                StrategicFixedDataUsageRequest(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<StrategicFixedDataUsageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
