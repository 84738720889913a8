/*
 * Holds a BSB and an account number and moves them through a Parcel as two strings. They are
 * written and read in the same order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class BankAccount (
    val bsb: String,
    val accountNumber: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bsb)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BankAccount> {
            // Both fields are plain strings, so swapping the two reads would silently exchange bsb
            // and accountNumber. A null string fails the !! check.
            override fun createFromParcel(parcel: Parcel): BankAccount {
                return BankAccount(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<BankAccount?> = arrayOfNulls(size)
        }
    }
}
