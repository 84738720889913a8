/*
 * Bundles an optional banner, reporting block and list of key/value Data, and flattens them into a
 * Parcel. An int flag comes before each part: 1 when the part is present, 0 when it is null. The
 * reading constructor consumes the flags and payloads in the same order: banner, reporting, data.
 */
package com.symetia.android.myt.services.model.campaign

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ExperienceAPI(
        val banner: Banner?,
        val reporting: Reporting?,
        val data: List<Data>?) : Parcelable {

    /**
     * Any nonzero flag counts as present; a zero flag skips the payload and yields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Banner>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Reporting.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            // The list reads a count, then that many Data entries. A count of 0 gives an empty
            // list, which stays distinct from a null list.
            MutableList(parcel.readInt()) { Data.CREATOR.createFromParcel(parcel) }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banner != null) {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (reporting != null) {
            parcel.writeInt(1)
            reporting.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (data != null) {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many Data entries to consume.
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceAPI> = object : Parcelable.Creator<ExperienceAPI> {
            override fun createFromParcel(parcel: Parcel): ExperienceAPI {
                return ExperienceAPI(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceAPI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
