/*
 * Carries a payment request for an account: the payment, optional request type and number, and an
 * optional mutable list of line items. Fields go into the Parcel in a fixed order: uuid, payment,
 * type, number, then a presence marker, the item count and the items. The Parcel constructor reads
 * them in that order, so both sides must change together.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentRequestByTid(
        val accountUuid: String,
        val payment: Payment,
        val paymentRequestType: String?,
        val paymentRequestNo: String?,
        val lineItems: MutableList<LineItem>?
) : Parcelable {
    /**
     * accountUuid must be non-null or the !! throws; the payment is read inline with no presence
     * marker.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Payment.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // Null and empty stay distinct: null is written as 0 and read back as null, while
                // an empty list is written as 1, 0 and read back as an empty ArrayList.
                ArrayList<LineItem>().apply {
                    var size = parcel.readInt()
                    while (size != 0) {
                        add(LineItem.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
            } else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        payment.writeToParcel(parcel, 0)
        parcel.writeString(paymentRequestType)
        parcel.writeString(paymentRequestNo)
        // Nullable list: presence marker, then size and items
        val items = lineItems
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentRequestByTid> {
            override fun createFromParcel(parcel: Parcel): PaymentRequestByTid {
                return PaymentRequestByTid(parcel)
            }

            override fun newArray(size: Int): Array<PaymentRequestByTid?> {
                return arrayOfNulls(size)
            }
        }
    }
}
