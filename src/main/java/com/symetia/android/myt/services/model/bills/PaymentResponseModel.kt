/*
 * Holds the result of a payment: order and transaction ids, success and error strings, the
 * transaction date with an optional display form, and an alert message. It is parcelled field by
 * field in a fixed order. The date uses Java serialization, and the display form is preceded by a
 * presence marker. Reader and writer must keep the same sequence.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class PaymentResponseModel(
        val orderId: String,
        val isSuccess: String,
        val isError: String?,
        val transactionId: String,
        val transactionDate: Date,
        val transactionDateDisplay: PaymentDateDisplay?,
        val alertMessage: String?
) : Parcelable {
    /**
     * orderId, isSuccess and transactionId must be non-null or !! throws, and the serialized value
     * is cast to Date.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            if (parcel.readInt() != 0) PaymentDateDisplay.CREATOR.createFromParcel(parcel) else null,
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(isSuccess)
        parcel.writeString(isError)
        parcel.writeString(transactionId)
        parcel.writeSerializable(transactionDate)
        // Either a marker of 1 followed by the display's own fields, or a single 0.
        val display = transactionDateDisplay
        if (display != null) {
            parcel.writeInt(1)
            display.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // alertMessage comes last, so the reader must consume the display marker and fields before
        // reading it.
        parcel.writeString(alertMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentResponseModel> {
            override fun createFromParcel(parcel: Parcel): PaymentResponseModel {
                return PaymentResponseModel(parcel)
            }

            override fun newArray(size: Int): Array<PaymentResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
