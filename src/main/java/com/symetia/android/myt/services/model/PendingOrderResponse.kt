/*
 * Wraps one PendingOrder for transport in a Parcel. Both directions hand off to PendingOrder's own
 * parceling, so this wrapper adds no bytes of its own.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PendingOrderResponse(val pendingOrder: PendingOrder) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingOrderResponse> {
            override fun createFromParcel(parcel: Parcel): PendingOrderResponse {
                return PendingOrderResponse(
                    PendingOrder.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PendingOrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written, so createFromParcel always reads a PendingOrder back. The
        // property is non-null, which keeps the two sides in step.
        pendingOrder.writeToParcel(parcel, 0)
    }
}
