/*
 * Carries optional detail for a charge, such as identifiers, allowance, amounts, publisher contact
 * and repayment counts, and round-trips it through a Parcel. writeString and readString carry
 * nulls themselves. The nullable discountAmount needs an explicit presence int, because a Parcel
 * double cannot hold null.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class ChargeMetaData(
        val summary: String?,
        val serviceId: String?,
        val productId: String?,
        val allowance: String?,
        val amount: Double,
        val discountAmount: Double?,
        val publisherABN: String?,
        val publisherContactNumber: String?,
        val noOfRepayments: Int,
        val noOfRepaymentsSettled: Int,
        val additionalNote: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(summary)
        parcel.writeString(serviceId)
        parcel.writeString(productId)
        parcel.writeString(allowance)
        parcel.writeDouble(amount)
        // When the value is present, this writes 1 and then the value; when it is absent, the
        // elvis branch writes only 0.
        discountAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(publisherABN)
        parcel.writeString(publisherContactNumber)
        // Both repayment counts are plain Ints, written and read in this same order just before
        // additionalNote.
        parcel.writeInt(noOfRepayments)
        parcel.writeInt(noOfRepaymentsSettled)
        parcel.writeString(additionalNote)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeMetaData> {
        override fun createFromParcel(parcel: Parcel): ChargeMetaData {
            return ChargeMetaData(parcel)
        }

        override fun newArray(size: Int): Array<ChargeMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
