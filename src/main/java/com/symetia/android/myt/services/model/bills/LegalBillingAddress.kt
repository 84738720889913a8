/*
 * Holds a billing address and flattens it into a Parcel and back, so it can pass between Android
 * components. writeToParcel and createFromParcel must handle the six fields in the same order,
 * because the Parcel carries no field names.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class LegalBillingAddress(
    val addressline1: String,
    val addressline2: String,
    val addressline3: String,
    val city: String?,
    val state: String,
    val postcode: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressline1)
        parcel.writeString(addressline2)
        parcel.writeString(addressline3)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postcode)
    }

    companion object CREATOR : Parcelable.Creator<LegalBillingAddress> {
        override fun createFromParcel(parcel: Parcel): LegalBillingAddress {
            // Only city and postcode may come back null. The !! on each other read throws if a
            // null string was stored there.
            return LegalBillingAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LegalBillingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
