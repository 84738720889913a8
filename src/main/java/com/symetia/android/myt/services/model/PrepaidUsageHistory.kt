/*
 * Describes one labelled usage history period, with start and end date strings and an optional
 * HistorySummary list, and makes it Parcelable. writeToParcel writes the three strings, then a
 * presence flag, then the size-prefixed summaries, and the Parcel constructor reads them in that
 * order. It is a plain class rather than a data class, so it gets no generated equals, hashCode or
 * copy.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class PrepaidUsageHistory(val label: String, val eventStartDate: String, val eventEndDate: String, val historySummary: List<HistorySummary>?) : Parcelable {
    /**
     * All three strings must be non-null in the parcel or `!!` throws. The summaries come back
     * null when the flag is 0, and as an ArrayList when it is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // A non-zero marker precedes the size when the list is present
        parcel.readInt().let { if (it != 0) ArrayList<HistorySummary>().apply { repeat(parcel.readInt()) { add(HistorySummary.CREATOR.createFromParcel(parcel)) } } else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(eventStartDate)
        parcel.writeString(eventEndDate)
        historySummary?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidUsageHistory> {
        override fun createFromParcel(parcel: Parcel): PrepaidUsageHistory {
            return PrepaidUsageHistory(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidUsageHistory?> {
            return arrayOfNulls(size)
        }
    }
}
