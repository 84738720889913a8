/*
 * Pairs a service with a segment label, which defaults to empty. It parcels them as the service's
 * own layout followed by the segment string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceSegment(
        val service: Service,
        val segment: String = ""
) :Parcelable{
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
               service.writeToParcel(parcel, 0)
                parcel.writeString(segment)
        }

        companion object CREATOR : Parcelable.Creator<ServiceSegment> {
                override fun createFromParcel(parcel: Parcel): ServiceSegment {
                        // Reads in write order, service first and then segment. The segment is
                        // always written non-null, so the !! holds for parcels made by
                        // writeToParcel.
                        return ServiceSegment(Service.CREATOR.createFromParcel(parcel),parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ServiceSegment?> {
                        return arrayOfNulls(size)
                }
        }
}
