/*
 * Carries one fixed service's type, id, shaped flag and usage list between Android components
 * through hand-written Parcelable code. writeToParcel and createFromParcel must stay in step: two
 * strings, the flag as an int, then a count followed by each FixedUsages entry.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class StrategicFixedServiceUsage(val serviceType : String, val serviceId : String, val isShaped : Boolean,
                                      val usages : List<FixedUsages>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(serviceType)
        writeString(serviceId)
        writeInt((if(isShaped) 1 else 0))
        writeInt(usages.size)
        // Entries are written inline with their own writeToParcel rather than writeParcelable, so
        // the reader must use FixedUsages.CREATOR directly.
        for (data in usages) data.writeToParcel(this, 0)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrategicFixedServiceUsage> = object : Parcelable.Creator<StrategicFixedServiceUsage> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The !! on each string throws if a null was read; List(readInt()) calls
                // createFromParcel once per counted entry, so a count of 3 reads three entries.
                StrategicFixedServiceUsage(
                        readString()!!,
                        readString()!!,
                        (readInt() != 0),
                        List(readInt()) {FixedUsages.CREATOR.createFromParcel(parcel) })
            }
            override fun newArray(size: Int): Array<StrategicFixedServiceUsage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
