/*
 * BrowseByBrands holds a product list and parcels it as a count followed by each Product. It is
 * read back by calling Product.CREATOR that many times.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class BrowseByBrands(
    val products: List<Product>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Product.CREATOR.createFromParcel(parcel) }
    )

    /**
     * An empty list writes only 0, and the constructor then builds an empty list without reading
     * anything further.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrowseByBrands> {
        override fun createFromParcel(parcel: Parcel): BrowseByBrands {
            return BrowseByBrands(parcel)
        }

        override fun newArray(size: Int): Array<BrowseByBrands?> {
            return arrayOfNulls(size)
        }
    }
}
