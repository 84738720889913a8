/*
 * Holds a list of orders and parcels it as a count followed by each order, each written by Orders'
 * own writeToParcel. The Parcel constructor reverses this by reading that many orders with
 * Orders.CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidGetOrdersResponse(
    val orders: List<Orders>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Orders.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Element count followed by each order
        parcel.writeInt(orders.size)
        for (order in orders) {
            order.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidGetOrdersResponse> {
        override fun createFromParcel(parcel: Parcel): PrepaidGetOrdersResponse {
            return PrepaidGetOrdersResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidGetOrdersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
