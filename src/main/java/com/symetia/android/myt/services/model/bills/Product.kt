/*
 * Flattens a billed product, with its nested relationships, amount displays and transactions, into
 * an Android Parcel and rebuilds it from one. writeToParcel and Creator.createFromParcel must walk
 * the fields in exactly the same order, because a Parcel stores no field names. Each nullable
 * nested value is preceded by an int flag: 1 for present, 0 for null. Product and
 * ProductRelationships write and read each other recursively, so a whole product tree is written
 * depth-first and read back the same way.
 */
package com.symetia.android.myt.services.model.bills

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Product(
        val id: String?,
        val subscriptionId: String,
        val chargeView: String?,
        val status: String,
        val description: String,
        val type: String,
        val subtype: String,
        val overDueAmount: Double,
        val overDueAmountDisplay: NetPriceDisplay,
        val productRelationships: List<ProductRelationships>?,
        val invoiceAmountDisplay: NetPriceDisplay?,
        val totalPaidDisplay: NetPriceDisplay?,
        val totalAdjustmentDisplay: NetPriceDisplay?,
        val transactions: List<Transactions>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subscriptionId)
        parcel.writeString(chargeView)
        parcel.writeString(status)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(subtype)
        parcel.writeDouble(overDueAmount)
        // This display is non-null, so it is written with no presence flag; the reader calls
        // NetPriceDisplay.CREATOR directly at the matching position.
        overDueAmountDisplay.writeToParcel(parcel, 0)
        // A nullable list is laid out as flag 1, the element count, then each element; a null list
        // writes only the flag 0. For example, two relationships give 1, 2, relationship,
        // relationship, while an empty list gives 1, 0.
        productRelationships?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (relationship in it) {
                relationship.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        invoiceAmountDisplay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        totalPaidDisplay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        totalAdjustmentDisplay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        transactions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (transaction in it) {
                transaction.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads values back in the order writeToParcel wrote them. A !! on readString throws if a
     * non-null field's slot holds null.
     */
    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    NetPriceDisplay.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) {
                        val productRelationships = ArrayList<ProductRelationships>()
                        // The count after the flag is read once, when the range is built, so the
                        // loop reads exactly that many relationships before the next flag.
                        for (i in 0 until parcel.readInt()) {
                            productRelationships.add(ProductRelationships.CREATOR.createFromParcel(parcel))
                        }
                        productRelationships
                    } else null,
                    if (parcel.readInt() != 0) {
                        NetPriceDisplay.CREATOR.createFromParcel(parcel)
                    } else null,
                    if (parcel.readInt() != 0) {
                        NetPriceDisplay.CREATOR.createFromParcel(parcel)
                    } else null,
                    if (parcel.readInt() != 0) {
                        NetPriceDisplay.CREATOR.createFromParcel(parcel)
                    } else null,
                    if (parcel.readInt() != 0) {
                        val transactions = ArrayList<Transactions>()
                        for (i in 0 until parcel.readInt()) {
                            // parcelableCreator looks up the Parcelable.Creator of Transactions,
                            // matching each element's own writeToParcel call on the write side.
                            transactions.add(parcelableCreator<Transactions>().createFromParcel(parcel))
                        }
                        transactions
                    } else null
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Product.Creator()
    }
}
