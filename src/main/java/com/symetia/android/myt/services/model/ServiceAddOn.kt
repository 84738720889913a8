/*
 * Holds one add-on attached to a service and lets it travel between Android components as a
 * Parcelable. writeToParcel and the CREATOR companion must handle the six properties in the same
 * order, because the parcel keeps no field names.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * status is the only mutable property. It starts as "INACTIVE" unless the caller passes a value.
 */
data class ServiceAddOn(
    val id: String?,
    val assetId: String? = null,
    val name: String,
    val type: String,
    val zone: String? = null,
    var status: String = "INACTIVE"
) : Parcelable {

    /**
     * Maps the raw zone code to a readable label, so "Z2" gives "zone 2". Any other code,
     * including a null zone, gives null, and callers must handle that.
     */
    fun getMobileAddOnZoneName(): String? = when (zone) {
        "Z1" -> "zone 1"
        "Z2" -> "zone 2"
        "Z3" -> "zone 3"
        else -> null
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(assetId)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(zone)
        dest.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<ServiceAddOn> {
        /**
         * Reads the strings back in write order. The !! on name, type and status throws if the
         * parcel held null in those slots.
         */
        override fun createFromParcel(parcel: Parcel) =
            ServiceAddOn(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ServiceAddOn>(size)
    }
}
