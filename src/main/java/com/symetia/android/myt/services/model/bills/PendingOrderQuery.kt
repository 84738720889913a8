/*
 * Carries a list of account entries for a pending-order query across Android Parcels.
 * writeToParcel writes the list size followed by each entry. The constructor reads that size and
 * then rebuilds exactly that many entries through PendingOrderQueryData.CREATOR, so both sides
 * must keep this layout.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PendingOrderQuery(
        val accounts: List<PendingOrderQueryData>) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<PendingOrderQueryData>(size).apply {
                    // Each entry reads its fields from the parcel's current position, so entries
                    // come back in their written order. A size of 0 yields an empty list.
                    repeat(size) { add(PendingOrderQueryData.CREATOR.createFromParcel(parcel)) }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each account in order
        parcel.writeInt(this.accounts.size)
        for (account in this.accounts) {
            account.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingOrderQuery> {
        override fun createFromParcel(parcel: Parcel): PendingOrderQuery {
            return PendingOrderQuery(parcel)
        }

        override fun newArray(size: Int): Array<PendingOrderQuery?> {
            return arrayOfNulls(size)
        }
    }
}
