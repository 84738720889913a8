/*
 * Carries a usage total for one parent category plus its per-category breakdown, and flattens it
 * to and from a Parcel so it can be passed between Android components. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and hands each nested entry to
 * HistoryByCategory's own CREATOR and writeToParcel. Gson maps the JSON key historyByCategory onto
 * historyByCategories.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryAggregation(
    val parentUsageCategory: String,
    val totalUsageQuantity: Long,
    val quantityUnit: String,
    val totalUsageDisplay: String,
    @SerializedName("historyByCategory")
    val historyByCategories: List<HistoryByCategory>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        // Item count followed by each item's own parcel data
        mutableListOf<HistoryByCategory>().also { list ->
            repeat(parcel.readInt()) {
                list.add(HistoryByCategory.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentUsageCategory)
        parcel.writeLong(totalUsageQuantity)
        parcel.writeString(quantityUnit)
        parcel.writeString(totalUsageDisplay)
        // The size goes first so the reader knows how many entries follow. With two categories the
        // parcel holds 2 and then two entry blocks, while an empty list writes only 0.
        parcel.writeInt(historyByCategories.size)
        historyByCategories.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryAggregation> {
        override fun createFromParcel(parcel: Parcel): HistoryAggregation {
            return HistoryAggregation(parcel)
        }

        override fun newArray(size: Int): Array<HistoryAggregation?> {
            return arrayOfNulls(size)
        }
    }
}
