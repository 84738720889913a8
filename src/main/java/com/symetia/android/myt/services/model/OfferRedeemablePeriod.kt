/*
 * Describes the dates within which an offer can be redeemed, each date kept as a raw string
 * alongside a DateDisplay. It moves these between Android components as a Parcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class OfferRedeemablePeriod(
    val startDate: String,
    val startDateDisplay: DateDisplay,
    val endDate: String,
    val endDateDisplay: DateDisplay
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.startDate)
        // DateDisplay writes itself inline with no null flag, so createFromParcel reads it back at
        // the same position.
        this.startDateDisplay.writeToParcel(dest, 0)
        dest.writeString(this.endDate)
        this.endDateDisplay.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<OfferRedeemablePeriod> {

        override fun createFromParcel(parcel: Parcel): OfferRedeemablePeriod {
            return with(parcel) {
                OfferRedeemablePeriod(
                    startDate = readString()!!,
                    startDateDisplay = DateDisplay.CREATOR.createFromParcel(parcel),
                    endDate = readString()!!,
                    endDateDisplay = DateDisplay.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<OfferRedeemablePeriod?> = arrayOfNulls(size)
    }
}
