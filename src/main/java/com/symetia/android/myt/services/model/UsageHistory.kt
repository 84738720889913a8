/*
 * Holds one usage history entry (start and end times, a label and optional aggregations) and
 * carries it through an Android Parcel. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Nested HistoryAggregation items use their own parcel methods.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class UsageHistory(val eventStartTime: Date, val eventEndTime: Date, val label: String, @SerializedName("historyAggregation") val historyAggregations: MutableList<HistoryAggregation>?) : Parcelable {
    /**
     * A zero flag gives a null list. Otherwise the next int sets the item count, so flag 1 and
     * size 2 rebuild two aggregations in turn.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { HistoryAggregation.CREATOR.createFromParcel(parcel) } else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both Date fields are written as Serializable and cast back on read.
        parcel.writeSerializable(eventStartTime)
        parcel.writeSerializable(eventEndTime)
        parcel.writeString(label)
        // A presence flag and the size are written before the list items
        val list = historyAggregations
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsageHistory> {
        override fun createFromParcel(parcel: Parcel): UsageHistory {
            return UsageHistory(parcel)
        }

        override fun newArray(size: Int): Array<UsageHistory?> {
            return arrayOfNulls(size)
        }
    }
}
