/*
 * Wraps a list of AvailableSlot values and writes it to a Parcel as a count followed by each slot.
 * The constructor rebuilds the list by reading that same layout back.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Slots(val availableSlots: List<AvailableSlot>) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        // count first, then each slot in order
        parcel.readInt().let { size ->
            ArrayList<AvailableSlot>(size).apply {
                repeat(size) {
                    add(AvailableSlot.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * An empty list writes only the count 0, which the parcel constructor turns back into an empty
     * list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableSlots.size)
        availableSlots.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Slots> {
        override fun createFromParcel(parcel: Parcel): Slots {
            return Slots(parcel)
        }

        override fun newArray(size: Int): Array<Slots?> {
            return arrayOfNulls(size)
        }
    }
}
