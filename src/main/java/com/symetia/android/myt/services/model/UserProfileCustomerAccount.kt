/*
 * Holds one customer account of a user profile and writes it to, or rebuilds it from, a Parcel,
 * with the write and read orders kept identical.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class UserProfileCustomerAccount(
    val accountUUID: String,
    val customerAccountId: String,
    val vip: Boolean = false,
    val type: String,
    val role: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; vip comes back true for any nonzero int, and every
     * string is required, so a null read throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUUID)
        parcel.writeString(customerAccountId)
        parcel.writeInt(if (vip) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(role)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserProfileCustomerAccount> {
        override fun createFromParcel(parcel: Parcel): UserProfileCustomerAccount =
            UserProfileCustomerAccount(parcel)

        override fun newArray(size: Int): Array<UserProfileCustomerAccount?> =
            arrayOfNulls(size)
    }
}
