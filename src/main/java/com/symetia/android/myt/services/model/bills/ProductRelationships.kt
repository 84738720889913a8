/*
 * Parcels a typed group of products: the type string, then a presence flag, a count and each
 * Product. Each Product may in turn carry further relationships, so reading recurses until every
 * nested list ends in a null or empty list.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class ProductRelationships(
        val type: String?,
        val products: List<Product>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (product in it) {
                product.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductRelationships> {
        override fun createFromParcel(parcel: Parcel): ProductRelationships {
            return ProductRelationships(
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        val products = ArrayList<Product>()
                        for (i in 0 until parcel.readInt()) {
                            products.add(Product.CREATOR.createFromParcel(parcel))
                        }
                        products
                    } else null
            )
        }

        override fun newArray(size: Int): Array<ProductRelationships?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRelationships> = ProductRelationships.Creator()
    }
}
