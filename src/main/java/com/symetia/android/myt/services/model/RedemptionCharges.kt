/*
 * Holds the upfront and termination charges of a redemption plus a list of conditions, and makes
 * them Parcelable. Each nullable value is written as an int presence flag followed by its content.
 * The secondary constructor must read in the same order that writeToParcel writes.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class RedemptionCharges(
    val upfront: AmountAndAmountDisplay?,
    val termination: AmountAndAmountDisplay?,
    val conditions: List<Conditions?>?
) : Parcelable {
    // Nullable values are preceded by an int presence flag; the list also carries its size
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }
                    ?.let { AmountAndAmountDisplay.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }
                    ?.let { AmountAndAmountDisplay.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let {
                // The size is read only after a non-zero presence flag, and it preallocates the
                // list capacity.
                val size = parcel.readInt()
                ArrayList<Conditions?>(size).apply {
                    for (i in 0 until size) {
                        // Each element has its own presence flag, so a null entry is restored as
                        // null at the same index.
                        add(parcel.readInt().takeIf { it != 0 }
                                ?.let { Conditions.CREATOR.createFromParcel(parcel) })
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (upfront != null) {
                writeInt(1)
                upfront.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (termination != null) {
                writeInt(1)
                termination.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // For example, [c, null] writes 1, 2, 1, the contents of c, then 0. A null list writes
            // only 0 and is rebuilt as null, not as an empty list.
            if (conditions != null) {
                writeInt(1)
                writeInt(conditions.size)
                conditions.forEach {
                    if (it != null) {
                        writeInt(1)
                        it.writeToParcel(this, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RedemptionCharges> {
        override fun createFromParcel(parcel: Parcel) = RedemptionCharges(parcel)

        override fun newArray(size: Int) = arrayOfNulls<RedemptionCharges>(size)
    }
}
