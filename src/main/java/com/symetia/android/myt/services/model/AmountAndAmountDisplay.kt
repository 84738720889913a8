/*
 * Pairs an optional integer amount with its optional display form and moves both through a Parcel.
 * Each field is written as a 1 or 0 presence flag, followed by the value only when the flag is 1.
 * createFromParcel reads them back in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.model.bills.AmountDisplay

data class AmountAndAmountDisplay constructor(
    val amount: Int?,
    val amountDisplay: AmountDisplay?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount != null) {
            dest.writeInt(1)
            dest.writeInt(amount)
        } else {
            dest.writeInt(0)
        }
        if (amountDisplay != null) {
            dest.writeInt(1)
            amountDisplay.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountAndAmountDisplay> {
        override fun createFromParcel(parcel: Parcel): AmountAndAmountDisplay {
            // Named arguments are evaluated in order, so each flag is read just before its value.
            return AmountAndAmountDisplay(
                amount = if (parcel.readInt() != 0) parcel.readInt() else null,
                amountDisplay = if (parcel.readInt() != 0) AmountDisplay.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<AmountAndAmountDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
