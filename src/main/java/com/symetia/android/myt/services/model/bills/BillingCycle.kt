/*
 * Holds one billing period's start and end dates plus a remaining-days text, and lets it travel
 * between Android components as a Parcel.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BillingCycle(val startDate: Date, val endDate: Date, val daysRemaining: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(daysRemaining)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingCycle>{
        /**
         * Reads the fields in the same order writeToParcel wrote them; daysRemaining is asserted
         * non-null, so a parcel holding a null string there throws.
         */
        override fun createFromParcel(source: Parcel) =
                BillingCycle(
                        startDate = source.readSerializable() as Date,
                        endDate = source.readSerializable() as Date,
                        daysRemaining = source.readString()!!)

        override fun newArray(size: Int): Array<BillingCycle?> = arrayOfNulls(size)

    }
}
