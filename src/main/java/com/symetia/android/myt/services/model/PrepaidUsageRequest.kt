/*
 * Carries a cac and serviceId pair across Android parcels, writing both strings in field order and
 * reading them back in the same order through the Parcel constructor that CREATOR calls.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidUsageRequest(val cac: String, val serviceId: String) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel, and a null string found in the parcel
     * throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cac)
        parcel.writeString(serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidUsageRequest> {
        override fun createFromParcel(parcel: Parcel): PrepaidUsageRequest {
            return PrepaidUsageRequest(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidUsageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
