/*
 * Four non-null strings written to and read from a Parcel in the same fixed order. Each entry
 * carries no length or type header of its own. FixedHistoryAggregation writes the entry count
 * before the entries.
 */
package com.symetia.android.myt.services.model.usagehistory

import android.os.Parcel
import android.os.Parcelable

data class FixedHistoryByCategory(
    val quantityUnit: String,
    val usageCategory: String,
    val usageDisplay: String,
    val usageQuantity: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixedHistoryByCategory> = object :
            Parcelable.Creator<FixedHistoryByCategory> {
            override fun createFromParcel(parcel: Parcel): FixedHistoryByCategory {
                // Reads follow the write order; any string read as null makes `!!` throw.
                return FixedHistoryByCategory(
                    quantityUnit = parcel.readString()!!,
                    usageCategory = parcel.readString()!!,
                    usageDisplay = parcel.readString()!!,
                    usageQuantity = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FixedHistoryByCategory?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quantityUnit)
        parcel.writeString(usageCategory)
        parcel.writeString(usageDisplay)
        parcel.writeString(usageQuantity)
    }
}
