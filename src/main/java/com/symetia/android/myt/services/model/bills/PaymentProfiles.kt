/*
 * Wraps one direct-debit type string that can be sent through a Parcel and checked against a fixed
 * set of recognised types.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentProfiles(val directDebitType: String) : Parcelable {
    /**
     * A null string in the parcel makes the !! assertion throw.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    /**
     * Exact, case-sensitive match: "Auto" returns true, "auto" returns false.
     */
    fun hasDirectDebitType() = directDebitType in
        listOf("Auto", "FixedBA", "FixedCC")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(directDebitType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentProfiles> {
        override fun createFromParcel(parcel: Parcel): PaymentProfiles = PaymentProfiles(parcel)
        override fun newArray(size: Int): Array<PaymentProfiles?> = arrayOfNulls(size)
    }
}
