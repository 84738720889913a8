/*
 * Holds a dated usage history with a label and an optional list of FixedHistoryAggregation, and
 * moves it through a Parcel. The nullable list is encoded as a presence flag, then the size, then
 * each aggregation in turn. Each aggregation writes its own nested category entries. Reads mirror
 * writes field by field, so both methods must change together.
 */
package com.symetia.android.myt.services.model.usagehistory

import android.os.Parcel
import android.os.Parcelable

data class FixedUsageHistory(
    val eventEndDate: String,
    val eventStartDate: String,
    val historyAggregation: List<FixedHistoryAggregation>?,
    val label: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixedUsageHistory> = object :
            Parcelable.Creator<FixedUsageHistory> {
            override fun createFromParcel(parcel: Parcel): FixedUsageHistory {
                return FixedUsageHistory(
                    eventEndDate = parcel.readString()!!,
                    eventStartDate = parcel.readString()!!,
                    historyAggregation = if (parcel.readInt() != 0) {
                        mutableListOf<FixedHistoryAggregation>().apply {
                            // The size is read once when the range is built.
                            for (index in 0 until parcel.readInt()) {
                                add(FixedHistoryAggregation.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    },
                    label = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FixedUsageHistory?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventEndDate)
        parcel.writeString(eventStartDate)
        // A list of 3 writes 1, 3 and three aggregations; an empty list writes 1, 0. That keeps
        // empty distinct from null.
        historyAggregation?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: run {
            // Only the flag is written, so the reader skips straight to label.
            parcel.writeInt(0)
        }
        // The label is written last, so it must be read last.
        parcel.writeString(label)
    }
}
