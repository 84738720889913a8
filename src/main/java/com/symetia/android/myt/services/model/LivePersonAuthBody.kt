/*
 * Parcels an optional LivePersonAuthData, writing an int marker before it so the reader knows
 * whether data follows.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LivePersonAuthBody(val data: LivePersonAuthData? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional data
        if (data != null) {
            // Marker 1 means the data's own fields come next; the creator takes any non-zero value
            // as present.
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LivePersonAuthBody> {
            override fun createFromParcel(parcel: Parcel): LivePersonAuthBody {
                return LivePersonAuthBody(
                        if (parcel.readInt() != 0) LivePersonAuthData.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<LivePersonAuthBody?> {
                return arrayOfNulls(size)
            }
        }
    }

}
