/*
 * Pairs a title with a PrepaidPlanTypeUnitValue and parcels them back to back. The title string
 * goes first, then the value's own fields are written inline by its writeToParcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidPlanSummaryItems(
    private val title: String,
    private val value: PrepaidPlanTypeUnitValue
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidPlanSummaryItems> =
            object : Parcelable.Creator<PrepaidPlanSummaryItems> {
                override fun createFromParcel(parcel: Parcel): PrepaidPlanSummaryItems {
                    return PrepaidPlanSummaryItems(
                        parcel.readString()!!,
                        PrepaidPlanTypeUnitValue.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<PrepaidPlanSummaryItems?> {
                    return arrayOfNulls(size)
                }
            }
    }

    fun getTitle() = title

    fun getValue() = value

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        value.writeToParcel(parcel, 0)
    }

}
