/*
 * Parcelable offering record of four strings; writeToParcel and the CREATOR must agree on field
 * order, since Products embeds this layout inside its own parcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ProductOffering(
        val id: String,
        val name: String,
        val type: String,
        val subType:String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, name, type, subType in that order; flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.writeString(subType)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductOffering> {
        /**
         * Reads the four strings back in write order, so reordering either side swaps field
         * values.
         */
        override fun createFromParcel(parcel: Parcel): ProductOffering {
            return ProductOffering(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductOffering?> {
            return arrayOfNulls(size)
        }
    }
}
