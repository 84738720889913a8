/*
 * Bundles a product id with its offering and attributes into one Parcelable, writing each nested
 * object's fields inline in the same parcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Products(
        val id: String,
        val productOffering: ProductOffering,
        val productAttributes: ProductAttributes) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            parcel.writeString(id)
            productOffering.writeToParcel(parcel, 0)
            productAttributes.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Products> {
        /**
         * Reads back in write order: id, then ProductOffering's fields, then ProductAttributes'
         * fields, since the parcel holds no markers between them.
         */
        override fun createFromParcel(parcel: Parcel): Products {
            return Products(parcel.readString(),
                    ProductOffering.createFromParcel(parcel),
                    ProductAttributes.CREATOR.createFromParcel(parcel)
                    )
        }

        override fun newArray(size: Int): Array<Products?> {
            return arrayOfNulls(size)
        }
    }
}
