/*
 * Parcels a feedback submission: its category, rating, message and items. The items are written as
 * a count followed by each FeedbackItem's own record, and they are read back in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class FeedbackRequest(
    val category: String = "MySymetiaFeedback",
    val rate: Int,
    val message: String,
    val items: List<FeedbackItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeInt(rate)
        parcel.writeString(message)
        // The reader relies on this count to know how many item records follow. An empty list
        // writes only 0 and comes back as an empty list.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): FeedbackRequest {
            // The category default is not used here, because the parcelled value is passed in.
            return FeedbackRequest(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<FeedbackItem>(count).apply {
                        repeat(count) {
                            add(FeedbackItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }
}
