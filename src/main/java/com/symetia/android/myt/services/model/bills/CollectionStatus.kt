/*
 * Holds a collection's next action, its start date, that date's display form and an optional
 * product list, and round-trips them through a Parcel. The nested PaymentDateDisplay and each
 * Product write themselves inline, with no type header. They are read back through their CREATOR
 * objects at the same positions, so their own field order must match too.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class CollectionStatus(
        val nextAction: String,
        val nextActionStartDate: String,
        val nextActionStartDateDisplay: PaymentDateDisplay,
        val products: List<Product>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CollectionStatus> {
        override fun createFromParcel(parcel: Parcel): CollectionStatus {
            // The !! makes a null string at this position throw instead of building an object with
            // a missing required field.
            val nextAction = parcel.readString()!!
            val nextActionStartDate = parcel.readString()!!
            val nextActionStartDateDisplay = PaymentDateDisplay.CREATOR.createFromParcel(parcel)
            // A leading flag of 0 marks a null list; otherwise the size and the items follow
            val products = if (parcel.readInt() != 0) {
                // An empty list is written as flag 1 and size 0, so it comes back as an empty list
                // rather than null. Two products are written as 1, 2 and then each product's
                // fields.
                val size = parcel.readInt()
                val list = ArrayList<Product>(size)
                repeat(size) {
                    list.add(Product.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return CollectionStatus(nextAction, nextActionStartDate, nextActionStartDateDisplay, products)
        }

        override fun newArray(size: Int): Array<CollectionStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextAction)
        parcel.writeString(nextActionStartDate)
        nextActionStartDateDisplay.writeToParcel(parcel, 0)
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

}
