/*
 * BundleOffer holds two optional dates and an optional type string, and parcels them in the order
 * billingStartTime, endTime, type.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BundleOffer(
    val billingStartTime: Date?,
    val endTime: Date?,
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Dates go through Java serialization, which also carries null, and the constructor casts
        // each one back to Date? in the same order.
        parcel.writeSerializable(billingStartTime)
        parcel.writeSerializable(endTime)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleOffer> {
        override fun createFromParcel(parcel: Parcel): BundleOffer {
            return BundleOffer(parcel)
        }

        override fun newArray(size: Int): Array<BundleOffer?> {
            return arrayOfNulls(size)
        }
    }
}
