/*
 * Flattens a list of CartOffer items and a Fields value into a Parcel and rebuilds the request
 * through the CREATOR companion. Each element is handed to its own writeToParcel and CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class SubmitOrderRequest(
    val offers: List<CartOffer>,
    val fields: Fields
) : Parcelable {
    constructor(parcel: Parcel) : this(
        kotlin.run {
            // No presence marker comes before the size because offers is non-null. The count tells
            // how many CartOffer records to read before Fields begins; for example, 2 means two
            // offers and then the Fields data.
            val size = parcel.readInt()
            ArrayList<CartOffer>(size).apply {
                repeat(size) { add(CartOffer.CREATOR.createFromParcel(parcel)) }
            }
        },
        Fields.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offers.size)
        for (offer in offers) {
            offer.writeToParcel(parcel, 0)
        }
        fields.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitOrderRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitOrderRequest {
            return SubmitOrderRequest(parcel)
        }

        override fun newArray(size: Int): Array<SubmitOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
