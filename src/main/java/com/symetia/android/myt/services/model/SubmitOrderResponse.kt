/*
 * Flattens an order status and a cart id into a Parcel as two strings, then rebuilds them in the
 * same order through the CREATOR companion.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class SubmitOrderResponse(
    val orderStatus: String,
    val cartId: String
) : Parcelable {
    /**
     * Both properties are non-null types, so each string read back is asserted non-null. Swapping
     * the read order would quietly swap the status and the cart id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderStatus)
        parcel.writeString(cartId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitOrderResponse> {
        override fun createFromParcel(parcel: Parcel): SubmitOrderResponse {
            return SubmitOrderResponse(parcel)
        }

        override fun newArray(size: Int): Array<SubmitOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
