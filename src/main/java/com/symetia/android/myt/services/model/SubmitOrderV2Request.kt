/*
 * Flattens an order type string followed by a nested SubmitOrderV2RequestSelfCareOrder into a
 * Parcel, then rebuilds both in that order through the CREATOR companion.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class SubmitOrderV2Request(
    val selfcareOrderType: String,
    val selfcareOrder: SubmitOrderV2RequestSelfCareOrder
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        SubmitOrderV2RequestSelfCareOrder.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selfcareOrderType)
        // The nested order is written inline into the same parcel with no marker or length. The
        // reader therefore relies on its CREATOR consuming exactly what this call wrote.
        selfcareOrder.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitOrderV2Request> {
        override fun createFromParcel(parcel: Parcel): SubmitOrderV2Request {
            return SubmitOrderV2Request(parcel)
        }

        override fun newArray(size: Int): Array<SubmitOrderV2Request?> {
            return arrayOfNulls(size)
        }
    }
}
