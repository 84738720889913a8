/*
 * Describes a request for a service's prepaid orders, with an MSISDN flag that defaults to false
 * and a source string, and parcels the three fields in declaration order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidGetOrdersRequest(
    val serviceId: String,
    val isMsisdnService: Boolean = false,
    val source:String
) : Parcelable {
    /**
     * The flag is stored as an int, so any nonzero value reads back as true; writeToParcel writes
     * only 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeInt(if (isMsisdnService) 1 else 0)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidGetOrdersRequest> {
        override fun createFromParcel(parcel: Parcel): PrepaidGetOrdersRequest {
            return PrepaidGetOrdersRequest(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidGetOrdersRequest?> {
            return arrayOfNulls(size)
        }
    }
}
