/*
 * Carries a plan's description and recurring price through a Parcel as two strings, written and
 * read in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PlanDetails(val description: String, val recurringPrice: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanDetails> {
            override fun createFromParcel(parcel: Parcel): PlanDetails {
                // Both properties are non-null, so !! expects the writer to have stored real
                // strings. A parcel in another layout would throw or mix the fields.
                val description = parcel.readString()!!
                val recurringPrice = parcel.readString()!!
                return PlanDetails(description, recurringPrice)
            }

            override fun newArray(size: Int): Array<PlanDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(recurringPrice)
    }
}
