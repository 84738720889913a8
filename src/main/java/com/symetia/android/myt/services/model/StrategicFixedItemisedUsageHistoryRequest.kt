/*
 * Holds the parameters for one page of an itemised fixed usage history request and carries them
 * between Android components as a Parcelable. The dates stay as plain strings and no format is
 * checked here. pageNumber is var, so it can change on the same object, and the parcel takes
 * whatever value it holds when written.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class StrategicFixedItemisedUsageHistoryRequest(
    val accountUuid: String,
    val serviceId: String,
    val startDate: String,
    val endDate: String,
    var pageNumber: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(accountUuid)
            writeString(serviceId)
            writeString(startDate)
            writeString(endDate)
            writeInt(pageNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StrategicFixedItemisedUsageHistoryRequest> {
        override fun createFromParcel(parcel: Parcel): StrategicFixedItemisedUsageHistoryRequest {
            return parcel.run {
                // Reads in the order writeToParcel writes: the four strings, then the page number.
                StrategicFixedItemisedUsageHistoryRequest(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<StrategicFixedItemisedUsageHistoryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
