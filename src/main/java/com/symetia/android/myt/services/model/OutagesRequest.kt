/*
 * Describes an outages request as a mass-outage flag plus the services to check. It is parcelled
 * as an int flag, then a count, then the parcel data of each service in order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class OutagesRequest(
    val includeMassOutages: Boolean,
    val services: List<ServiceList>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (includeMassOutages) 1 else 0)
        // The count tells createFromParcel how many ServiceList entries to read back, and an empty
        // list writes just 0.
        parcel.writeInt(services.size)
        services.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OutagesRequest> {
            override fun createFromParcel(parcel: Parcel) = OutagesRequest(
                includeMassOutages = (parcel.readInt() != 0),
                services = MutableList(parcel.readInt()) { ServiceList.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<OutagesRequest?> = arrayOfNulls(size)
        }
    }
}
