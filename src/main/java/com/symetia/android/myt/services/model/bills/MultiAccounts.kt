/*
 * Parcels a list of MultiAccountData as a count followed by each entry written inline. Rebuilding
 * reads that many entries through MultiAccountData.CREATOR.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MultiAccounts(val accounts: List<MultiAccountData>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each account
        parcel.writeInt(this.accounts.size)
        val iterator = this.accounts.iterator()
        while (iterator.hasNext()) {
            // Entries carry no class name or null flag, so the reader relies only on the count and
            // each entry's fixed field layout.
            iterator.next().writeToParcel(parcel, 0)
        }
    }

    class Creator : android.os.Parcelable.Creator<MultiAccounts> {
        override fun createFromParcel(parcel: Parcel): MultiAccounts {
            var readInt = parcel.readInt()
            // The count presizes the list and is counted down to zero, so a count of 3 reads
            // exactly three entries and 0 yields an empty list.
            val arrayList = ArrayList<MultiAccountData>(readInt)
            while (readInt != 0) {
                arrayList.add(MultiAccountData.CREATOR.createFromParcel(parcel))
                readInt--
            }
            return MultiAccounts(arrayList)
        }

        override fun newArray(size: Int): Array<MultiAccounts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MultiAccounts> = Creator()
    }
}
