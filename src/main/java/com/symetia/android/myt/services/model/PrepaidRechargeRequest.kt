/*
 * Carries a prepaid recharge request across Android Parcels: writeToParcel writes it, and CREATOR
 * rebuilds it through the Parcel constructor. Only serviceId is required. category defaults to
 * PrepaidServiceConstants.RECHARGE, channel to "BOOST" and manageCaldaDorURL to an empty string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidRechargeRequest(
    val serviceId: String,
    val category: String = PrepaidServiceConstants.RECHARGE,
    val channel: String = "BOOST",
    val manageCaldaDorURL: String? = ""
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them. The first three must be non-null or
     * `!!` throws; only manageCaldaDorURL may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * The write order must match the Parcel constructor's read order. A null manageCaldaDorURL is
     * written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(category)
        parcel.writeString(channel)
        parcel.writeString(manageCaldaDorURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidRechargeRequest> {
        override fun createFromParcel(parcel: Parcel): PrepaidRechargeRequest {
            return PrepaidRechargeRequest(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidRechargeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
