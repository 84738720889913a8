/*
 * Holds the per-category usage entries for one parent category, plus display and quantity totals,
 * and moves it through an Android Parcel. writeToParcel writes a count-prefixed list of
 * FixedHistoryByCategory, then two strings, a presence flag with an optional call count, and two
 * more strings. createFromParcel must read in exactly that order, so any field added or reordered
 * has to change both methods together.
 */
package com.symetia.android.myt.services.model.usagehistory

import android.os.Parcel
import android.os.Parcelable

data class FixedHistoryAggregation(
    val historyByCategory: List<FixedHistoryByCategory>,
    val parentUsageCategory: String,
    val quantityUnit: String?,
    val totalCallCount: Int?,
    val totalUsageDisplay: String,
    val totalUsageQuantity: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixedHistoryAggregation> = object :
            Parcelable.Creator<FixedHistoryAggregation> {
            override fun createFromParcel(parcel: Parcel): FixedHistoryAggregation {
                val inputHistoryByCategories = mutableListOf<FixedHistoryByCategory>().apply {
                    // The range end is evaluated once, so this first int is the list size, e.g. 2
                    // gives two nested category reads.
                    for (index in 0 until parcel.readInt()) {
                        add(FixedHistoryByCategory.CREATOR.createFromParcel(parcel))
                    }
                }
                // Named arguments are evaluated in the order written here, which is the Parcel
                // read order.
                return FixedHistoryAggregation(
                    historyByCategory = inputHistoryByCategories,
                    parentUsageCategory = parcel.readString()!!,
                    quantityUnit = parcel.readString(),
                    totalCallCount = if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else {
                        null
                    },
                    totalUsageDisplay = parcel.readString()!!,
                    totalUsageQuantity = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FixedHistoryAggregation?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many nested entries to read.
        parcel.writeInt(historyByCategory.size)
        historyByCategory.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeString(parentUsageCategory)
        // writeString accepts null, and readString gives it back as null.
        parcel.writeString(quantityUnit)
        // For example, count 5 writes 1 then 5, while null writes only 0.
        totalCallCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(totalCallCount)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(totalUsageDisplay)
        parcel.writeString(totalUsageQuantity)
    }
}
