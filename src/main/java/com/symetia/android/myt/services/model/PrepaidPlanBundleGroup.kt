/*
 * Parcels a titled group of bundle items with an optional total, nesting each item's and the
 * total's own parcel format inside this one. writeToParcel writes the title, the item count, each
 * item, then a presence flag and the total. Creator.createFromParcel reads them back in that exact
 * order, handing each nested record to its type's CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PrepaidPlanBundleGroup(
    val title: String,
    val items: List<PrepaidPlanBundleGroupItems>,
    val total: PrepaidPlanTypeUnitValue?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            items.let { list ->
                writeInt(list.size)
                list.forEach { it.writeToParcel(this, 0) }
            }
            if (total != null) {
                writeInt(1)
                total.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PrepaidPlanBundleGroup> {
        override fun createFromParcel(parcel: Parcel): PrepaidPlanBundleGroup {
            val title = parcel.readString()!!
            // Counts down to zero, e.g. a count of 3 reads three item records before the total's
            // flag is read.
            var count = parcel.readInt()
            val list = ArrayList<PrepaidPlanBundleGroupItems>(count)
            while (count != 0) {
                list.add(PrepaidPlanBundleGroupItems.CREATOR.createFromParcel(parcel))
                count--
            }
            return PrepaidPlanBundleGroup(
                title,
                list,
                if (parcel.readInt() != 0) PrepaidPlanTypeUnitValue.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PrepaidPlanBundleGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidPlanBundleGroup> = Creator()
    }
}
