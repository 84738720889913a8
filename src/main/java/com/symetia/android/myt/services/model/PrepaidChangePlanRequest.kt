/*
 * Carries a service id, new plan id and source for a prepaid plan change, and parcels them as
 * three strings in declaration order so they can be read back in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidChangePlanRequest(
    val serviceId: String,
    val newPlanId:String,
    val source:String

) : Parcelable {
    /**
     * Reads must follow the order used by writeToParcel; a null string in the parcel makes a !!
     * assertion throw NullPointerException instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(newPlanId)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0

    }

    companion object CREATOR : Parcelable.Creator<PrepaidChangePlanRequest> {
        override fun createFromParcel(parcel: Parcel): PrepaidChangePlanRequest {
            return PrepaidChangePlanRequest(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidChangePlanRequest?> {
            return arrayOfNulls(size)
        }
    }
}
