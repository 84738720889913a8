/*
 * Holds whether an order is pending together with its items. It is written to a Parcel as an int
 * flag, then the item count, then each item's fields inline. The private constructor reads these
 * back in the same sequence.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PendingOrder(
    val pending: Boolean,
    val items: List<PendingOrderItem>
) : Parcelable {

    // The list is stored as its size followed by each item written directly
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().let { count ->
            ArrayList<PendingOrderItem>(count).apply {
                // With a count of 0 no item data is read.
                repeat(count) { add(PendingOrderItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (pending) 1 else 0)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<PendingOrder> {
        override fun createFromParcel(parcel: Parcel) = PendingOrder(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PendingOrder>(size)
    }
}
