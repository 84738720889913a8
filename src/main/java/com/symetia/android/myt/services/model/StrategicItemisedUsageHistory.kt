/*
 * Holds one page of itemised usage history, with an optional page number and total page count, and
 * parcels it by hand. Each nullable int is written as a presence flag, followed by the value only
 * when it is present. The list is written as a count followed by each entry. createFromParcel must
 * read everything back in exactly this order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class StrategicItemisedUsageHistory(val pageNumber: Int?, val totalPages: Int?, val usageHistory: List<ItemisedUsageHistory>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each nullable value is preceded by a presence flag
        if (pageNumber != null) {
            writeInt(1)
            writeInt(pageNumber)
        } else {
            writeInt(0)
        }
        if (totalPages != null) {
            writeInt(1)
            writeInt(totalPages)
        } else {
            writeInt(0)
        }
        writeInt(usageHistory.size)
        for (data in usageHistory) data.writeToParcel(this, 0)
    }
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrategicItemisedUsageHistory> = object : Parcelable.Creator<StrategicItemisedUsageHistory> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are evaluated left to right, so each flag is read just before its
                // value. For example, the ints 1, 2, 0, 0 give pageNumber 2, totalPages null and
                // an empty list.
                StrategicItemisedUsageHistory(if (readInt() != 0) readInt() else null, if (readInt() != 0) readInt() else null, List(readInt()) { ItemisedUsageHistory.CREATOR.createFromParcel(parcel) })
            }
            override fun newArray(size: Int) = arrayOfNulls<StrategicItemisedUsageHistory>(size)
        }
    }
}
