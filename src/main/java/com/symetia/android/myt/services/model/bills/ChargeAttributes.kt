/*
 * Pairs an optional charge description with an optional start-date display and parcels them. The
 * reader mirrors the writer's order, and a marker int tells it whether a PaymentDateDisplay
 * follows.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class ChargeAttributes(
        val chargeDescription: String?,
        val chargeStartDateDisplay: PaymentDateDisplay?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) {
                PaymentDateDisplay.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargeDescription)
        if (chargeStartDateDisplay != null) {
            parcel.writeInt(1)
            chargeStartDateDisplay.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeAttributes> {
        override fun createFromParcel(parcel: Parcel): ChargeAttributes {
            return ChargeAttributes(parcel)
        }

        override fun newArray(size: Int): Array<ChargeAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
