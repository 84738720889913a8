/*
 * Carries one usage-history result across Android Parcel boundaries: an aggregation label, an
 * optional service id and type, and an optional list of FixedUsageHistory entries. writeToParcel
 * and CREATOR.createFromParcel must stay mirror images. Both handle three strings, then an int
 * flag, and when that flag is nonzero a count followed by that many entries in FixedUsageHistory's
 * own parcel form. Any change to field order on one side has to be made on the other.
 */
package com.symetia.android.myt.services.model.usagehistory

import android.os.Parcel
import android.os.Parcelable

data class StrategicFixedUsageHistory(
    val aggregation: String,
    val serviceId: String?,
    val serviceType: String?,
    val usageHistory: List<FixedUsageHistory>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aggregation)
        parcel.writeString(serviceId)
        parcel.writeString(serviceType)
        // Presence flag, then the item count, then each item written in place
        val usageHistory = this.usageHistory
        if (usageHistory != null) {
            parcel.writeInt(1)
            parcel.writeInt(usageHistory.size)
            for (item in usageHistory) {
                // Reading relies on FixedUsageHistory.CREATOR consuming exactly the bytes this
                // call writes, because entries are packed back to back.
                item.writeToParcel(parcel, 0)
            }
        } else {
            // A lone zero with no count keeps null apart from an empty list, which is written as 1
            // then 0.
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StrategicFixedUsageHistory> {
            override fun createFromParcel(parcel: Parcel): StrategicFixedUsageHistory {
                // The !! matches the non-null aggregation property and throws if the parcel holds
                // null at this position.
                val aggregation = parcel.readString()!!
                val serviceId = parcel.readString()
                val serviceType = parcel.readString()
                val usageHistory: ArrayList<FixedUsageHistory>?
                if (parcel.readInt() != 0) {
                    // The count is read only after a nonzero flag, and the loop counts it down, so
                    // a count of 3 reads three entries.
                    var count = parcel.readInt()
                    usageHistory = ArrayList(count)
                    while (count != 0) {
                        usageHistory.add(FixedUsageHistory.CREATOR.createFromParcel(parcel))
                        count--
                    }
                } else {
                    // Restores null rather than an empty list, so a round trip keeps the two cases
                    // distinct.
                    usageHistory = null
                }
                return StrategicFixedUsageHistory(
                    aggregation,
                    serviceId,
                    serviceType,
                    usageHistory
                )
            }

            override fun newArray(size: Int): Array<StrategicFixedUsageHistory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
