/*
 * Pairs a Service with its usage figures and parcels them for passing between Android components.
 * writeToParcel writes the nested service first, then each nullable double behind an int presence
 * flag, and each string directly. Creator reads them back in that same order, relying on Kotlin
 * evaluating constructor arguments left to right.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

@androidx.annotation.Keep
data class SharedService(
    var service: Service,
    var used: Double?,
    var usedDisplay: String?,
    var totalAvailable: Double?,
    var usedPercentage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Service's own layout is written inline with no marker, so the reader must call
        // Service.CREATOR first.
        service.writeToParcel(parcel, 0)
        // Nullable doubles are preceded by a presence flag
        val used = this.used
        // A null value writes just 0, while 2.5 writes 1 then 2.5, so the reader knows whether a
        // double follows.
        if (used != null) {
            parcel.writeInt(1)
            parcel.writeDouble(used)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(usedDisplay)
        val totalAvailable = this.totalAvailable
        if (totalAvailable != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalAvailable)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(usedPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharedService> = Creator()
    }

    class Creator : Parcelable.Creator<SharedService> {
        override fun createFromParcel(parcel: Parcel): SharedService {
            return SharedService(
                Service.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SharedService?> {
            return arrayOfNulls(size)
        }
    }
}
