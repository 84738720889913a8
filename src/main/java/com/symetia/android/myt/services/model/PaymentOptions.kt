/*
 * Carries six nullable strings describing a payment option and writes them to a Parcel as six
 * strings in declaration order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptions(
    val paymentType: String?,
    val totalPrice: String?,
    val repaymentCode: String?,
    val renewalCycleUnit: String?,
    val recurringPrice: String?,
    val term: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The creator reads six strings by position, so this write order must match the constructor's
     * parameter order. Since every field is a String, swapping two writes would swap the values
     * silently, with no error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentType)
        writeString(totalPrice)
        writeString(repaymentCode)
        writeString(renewalCycleUnit)
        writeString(recurringPrice)
        writeString(term)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptions> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PaymentOptions(readString(), readString(), readString(), readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<PaymentOptions?> = arrayOfNulls(size)
    }
}
