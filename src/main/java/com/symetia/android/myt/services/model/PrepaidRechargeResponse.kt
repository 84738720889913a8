/*
 * Wraps a single tokenisedURL string so it can pass through an Android Parcel; writeToParcel
 * writes it and CREATOR rebuilds it through the Parcel constructor.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidRechargeResponse(val tokenisedURL: String) : Parcelable {
    /**
     * tokenisedURL is non-null, so reading a null string here makes `!!` throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenisedURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidRechargeResponse> {
        override fun createFromParcel(parcel: Parcel): PrepaidRechargeResponse {
            return PrepaidRechargeResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidRechargeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
