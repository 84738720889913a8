/*
 * Describes usage in one category as a quantity, unit, display text and description, and flattens
 * to and from a Parcel so it can sit inside HistoryAggregation's parcel. Reads and writes must
 * keep the same field order (String, Long, then three Strings), because the parcel stores no field
 * names.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryByCategory(
    val usageCategory: String,
    val usageQuantity: Long,
    val quantityUnit: String,
    val usageDisplay: String,
    val usageCategoryDescription: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usageCategory)
        parcel.writeLong(usageQuantity)
        parcel.writeString(quantityUnit)
        parcel.writeString(usageDisplay)
        parcel.writeString(usageCategoryDescription)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryByCategory> {
        override fun createFromParcel(parcel: Parcel): HistoryByCategory {
            return HistoryByCategory(parcel)
        }

        override fun newArray(size: Int): Array<HistoryByCategory?> {
            return arrayOfNulls(size)
        }
    }
}
