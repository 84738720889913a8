/*
 * Parcelable grouping of a service's id, its display name and its outage entries. The list is
 * written as a count followed by each entry's own parcel data. The private constructor reads the
 * count, then rebuilds that many entries through OutageList.CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Outage(val serviceId: String, val serviceDisplayName: String, val outageList: List<OutageList>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Outage> = object : Parcelable.Creator<Outage> {
            override fun createFromParcel(parcel: Parcel) = Outage(parcel)
            override fun newArray(size: Int): Array<Outage?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings first and then the list, mirroring writeToParcel. A null string throws
     * at the !! assertion.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<OutageList>().also { list ->
                parcel.readInt().also {
                    // The count comes from readInt. With a count of 2 the loop calls
                    // createFromParcel twice, and each call consumes one entry's fields from the
                    // parcel.
                    for (i in 0 until it)
                        list.add(OutageList.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(serviceId)
            writeString(serviceDisplayName)
            // Size prefix, read back by the parcel constructor
            writeInt(outageList.size)
            // The lambda parameter shadows the property name but holds a single entry. Each entry
            // writes itself with flags 0, in the layout OutageList.CREATOR reads.
            outageList.forEach { outageList ->
                outageList.writeToParcel(dest, 0)
            }
        }
    }
}
