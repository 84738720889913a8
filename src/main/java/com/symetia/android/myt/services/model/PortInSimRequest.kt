/*
 * Wraps a PortInSimDetail as the request and parcels it by handing the work to the detail, so the
 * request's parcel form is the same as the detail's.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PortInSimRequest(
    val data: PortInSimDetail
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because data is non-null, and createFromParcel reads the
        // detail straight away.
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PortInSimRequest> {
        override fun createFromParcel(parcel: Parcel): PortInSimRequest {
            return PortInSimRequest(PortInSimDetail.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PortInSimRequest?> {
            return arrayOfNulls(size)
        }
    }
}
