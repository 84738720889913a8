/*
 * Parcels a product card: the strings and a Cta list go out in writeToParcel and come back in the
 * same order through the Parcel constructor, which rebuilds the list from its leading count using
 * Cta.CREATOR. isValid checks the fields a card needs.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.model.campaign.Cta
import java.util.ArrayList

data class Product(val sku: String, val body: String, val cta: List<Cta>, val heading: String, val mobileImg: String, val tabletImg: String) : Parcelable {

    /**
     * Every string is required, so a null one in the parcel throws at the !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<Cta>(size).apply {
                    repeat(size) { add(Cta.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(body)
        // Cta count followed by each entry's contents
        parcel.writeInt(cta.size)
        for (item in cta) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(heading)
        parcel.writeString(mobileImg)
        parcel.writeString(tabletImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fails on an empty sku, an empty heading or no ctas; first() runs only after the emptiness
     * check, and only the first Cta's own check counts.
     */
    fun isValid(): Boolean {
        return sku.isNotEmpty() && heading.isNotEmpty() && cta.isNotEmpty() && cta.first().isValid()
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
