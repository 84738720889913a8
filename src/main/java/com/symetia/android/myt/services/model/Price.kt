/*
 * Moves an optional discount, recurring price and renewal unit through a Parcel, with
 * writeToParcel and the Parcel constructor keeping the same field order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Price(val discount: Int?, val recurringPrice: BigDecimal?, val renewalCycleUnit: String?) : Parcelable {

    /**
     * A flag comes before discount: 15 is written as 1 then 15 and read back as 15, while null is
     * written as a single 0.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readSerializable() as BigDecimal?,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (discount != null) {
            parcel.writeInt(1)
            parcel.writeInt(discount)
        } else {
            parcel.writeInt(0)
        }
        // recurringPrice goes through Serializable, so a null price reads back as null.
        parcel.writeSerializable(recurringPrice)
        parcel.writeString(renewalCycleUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
