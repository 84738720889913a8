/*
 * Carries a recharge amount and a trigger date string through a Parcel. The double is written
 * before the string and both are read back in that order; a null date in the parcel makes !!
 * throw.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class CaldaDorDetails(
    val rechargeAmount: Double,
    val triggerDate: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CaldaDorDetails> {
        override fun createFromParcel(parcel: Parcel): CaldaDorDetails {
            return CaldaDorDetails(parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CaldaDorDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(rechargeAmount)
        parcel.writeString(triggerDate)
    }
}
