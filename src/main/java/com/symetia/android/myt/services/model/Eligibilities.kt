/*
 * Holds a customer id with its list of eligible services. It parcels them as the id string, a
 * count, and then each service in turn.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Eligibilities(
    val customerId: String,
    val services: List<EligibleService>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<EligibleService>().apply {
            // Reads the count first, then builds that many EligibleService objects from the same
            // parcel in the order writeToParcel wrote them. An empty list writes 0 and reads back
            // no items.
            addAll(List(parcel.readInt()) { EligibleService.CREATOR.createFromParcel(parcel) })
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        // The size must come before the items so the reader knows how many to create.
        parcel.writeInt(services.size)
        services.forEach { service ->
            service.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Eligibilities> {
        override fun createFromParcel(parcel: Parcel): Eligibilities {
            return Eligibilities(parcel)
        }

        override fun newArray(size: Int): Array<Eligibilities?> {
            return arrayOfNulls(size)
        }
    }

}
