/*
 * Turns a prepaid usage summary into a Parcel and back, so it can travel in Bundles or Intents.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. That order
 * is the expiry, two ints, the boolean as an int and the key. Next come a presence flag with the
 * optional alert, then a count with the items. A change on one side needs the same change on the
 * other, or later fields are read from the wrong positions.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class IRUsageSummary(
    val rechargeExpiry: String,
    val remainingDays: Int,
    val planValidityDays: Int,
    val isCurrent: Boolean,
    val cmsKey: String,
    val alert: StrategicPrepaidAlert?,
    val items: List<StrategicPrepaidItems>
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(rechargeExpiry)
            writeInt(remainingDays)
            writeInt(planValidityDays)
            // The boolean is written as 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt(if (isCurrent) 1 else 0)
            writeString(cmsKey)
            // The 1/0 marker tells the reader whether alert data follows; a null alert writes only
            // the 0.
            if (alert != null) {
                writeInt(1)
                alert.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            // The count comes first so the reader knows how many items to read; an empty list
            // writes just 0.
            writeInt(items.size)
            items.forEach { it.writeToParcel(dest, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IRUsageSummary> = object : Parcelable.Creator<IRUsageSummary> {
            override fun createFromParcel(parcel: Parcel): IRUsageSummary {
                // The two non-null string properties were written as strings, so !! holds for
                // parcels built by writeToParcel; a null in this position throws
                // NullPointerException.
                val rechargeExpiry = parcel.readString()!!
                val remainingDays = parcel.readInt()
                val planValidityDays = parcel.readInt()
                val isCurrent = parcel.readInt() != 0
                val cmsKey = parcel.readString()!!
                var alert: StrategicPrepaidAlert? = null
                if (parcel.readInt() != 0) {
                    alert = parcelableCreator<StrategicPrepaidAlert>().createFromParcel(parcel)
                }
                val size = parcel.readInt()
                // The list is pre-sized to the count; for example, size 3 reads three items in the
                // order they were written.
                val items = ArrayList<StrategicPrepaidItems>(size)
                for (i in 0 until size)
                    items.add(parcelableCreator<StrategicPrepaidItems>().createFromParcel(parcel))

                return IRUsageSummary(rechargeExpiry, remainingDays, planValidityDays, isCurrent, cmsKey, alert, items)
            }

            override fun newArray(size: Int): Array<IRUsageSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
