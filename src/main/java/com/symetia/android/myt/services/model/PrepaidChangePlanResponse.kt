/*
 * Holds the message and order id returned for a plan change and moves them through a Parcel as two
 * strings, message first; writeToParcel and the Parcel constructor must keep that order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidChangePlanResponse(
    val message: String,
    val orderId: String
) : Parcelable {
    /**
     * A null string in the parcel makes a !! assertion throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidChangePlanResponse> {
        override fun createFromParcel(parcel: Parcel): PrepaidChangePlanResponse {
            return PrepaidChangePlanResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidChangePlanResponse?> {
            return arrayOfNulls(size)
        }
    }
}
