/*
 * Flattens three nullable strings and a nullable Int into a Parcel, then rebuilds them through the
 * CREATOR companion, reading in the order they were written.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class StuffX(
    val cn: String?,
    val cv: String?,
    val dmn: String?,
    val ttl: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A non-zero marker means a ttl value follows
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cn)
        parcel.writeString(cv)
        parcel.writeString(dmn)
        // A Parcel int cannot carry null, so a 1/0 marker goes first. For example, ttl = 300
        // writes 1 then 300, and ttl = null writes only 0. The reader takes the second int only
        // after a non-zero marker.
        if (ttl != null) {
            parcel.writeInt(1)
            parcel.writeInt(ttl)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StuffX> {
        override fun createFromParcel(parcel: Parcel): StuffX {
            return StuffX(parcel)
        }

        override fun newArray(size: Int): Array<StuffX?> {
            return arrayOfNulls(size)
        }
    }
}
