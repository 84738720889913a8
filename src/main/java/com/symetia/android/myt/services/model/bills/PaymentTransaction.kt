/*
 * Holds one payment transaction and carries it across Android Parcels. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, which CREATOR calls, reads them back in that
 * same order. Nested date, method, item and price objects are written into the same parcel through
 * their own writeToParcel and read back through their own CREATOR. Any added, removed or reordered
 * field must change on both sides at once.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentTransaction(
    val digitalReceiptLink: String,
    val orderId: String,
    val orderPayment: Boolean,
    val orderTrackerLink: String,
    val paymentDate: String,
    val paymentDateDisplay: PaymentDateDisplay,
    val paymentMethod: PaymentMethod,
    val paymentItems: List<PaymentItem>,
    val productDescriptions: List<String>,
    val receiptId: String,
    val recurringPayment: Boolean,
    val pendingPayment: Boolean,
    val totalAmount: Double,
    val totalAmountDisplay: NetPriceDisplay,
    val transactionId: String,
    val transactionType: String,
    val type: String

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each non-null assertion throws
     * if that string slot held null, and a boolean comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
        PaymentDateDisplay.CREATOR.createFromParcel(parcel), PaymentMethod.CREATOR.createFromParcel(parcel),
        kotlin.run {
            // Items are written as a count followed by each item
            val count = parcel.readInt()
            val items = ArrayList<PaymentItem>(count)
            // Each item reads its own fields from the shared parcel position, so items come back
            // in the order they were written; a count of zero yields an empty list.
            repeat(count) { items.add(PaymentItem.CREATOR.createFromParcel(parcel)) }
            items
        },
        parcel.createStringArrayList()!!, parcel.readString()!!, parcel.readInt() != 0,
        parcel.readInt() != 0, parcel.readDouble(), NetPriceDisplay.CREATOR.createFromParcel(parcel),
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(digitalReceiptLink)
        parcel.writeString(orderId)
        parcel.writeInt(if (orderPayment) 1 else 0)
        parcel.writeString(orderTrackerLink)
        parcel.writeString(paymentDate)
        paymentDateDisplay.writeToParcel(parcel, 0)
        paymentMethod.writeToParcel(parcel, 0)
        // The size goes before the items so the reader knows how many to read; for example, two
        // items write 2 and then each item's fields.
        parcel.writeInt(paymentItems.size)
        for (item in paymentItems) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeStringList(productDescriptions)
        parcel.writeString(receiptId)
        parcel.writeInt(if (recurringPayment) 1 else 0)
        parcel.writeInt(if (pendingPayment) 1 else 0)
        parcel.writeDouble(totalAmount)
        totalAmountDisplay.writeToParcel(parcel, 0)
        parcel.writeString(transactionId)
        parcel.writeString(transactionType)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR field to rebuild a Parcelable, so this companion must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<PaymentTransaction> {
        override fun createFromParcel(parcel: Parcel): PaymentTransaction {
            return PaymentTransaction(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
