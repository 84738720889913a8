/*
 * Wraps a single account UUID and parcels it as one string.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PendingOrderQueryData(
        val accountUuid: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingOrderQueryData> {
        override fun createFromParcel(parcel: Parcel): PendingOrderQueryData {
            // The value is read with !!, so a null at this position throws NullPointerException
            // rather than creating an entry with no UUID.
            return PendingOrderQueryData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PendingOrderQueryData?> {
            return arrayOfNulls(size)
        }
    }
}
