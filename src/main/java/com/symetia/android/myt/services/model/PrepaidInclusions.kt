/*
 * Holds a total-remaining string and a list of inclusion items, parcelled as the string, then the
 * item count, then each item written by its own writeToParcel. The Parcel constructor reads them
 * back in the same order.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PrepaidInclusions(
    val totalRemaining: String,
    val items: List<StrategicPrepaidInclusionsItems>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { parcelableCreator<StrategicPrepaidInclusionsItems>().createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalRemaining)
        // Element count followed by each item
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidInclusions> {
        override fun createFromParcel(parcel: Parcel): PrepaidInclusions {
            return PrepaidInclusions(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidInclusions?> {
            return arrayOfNulls(size)
        }
    }
}
