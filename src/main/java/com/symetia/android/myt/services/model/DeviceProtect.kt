/*
 * Carries an optional id and status pair as a Parcelable. Both are written and read as nullable
 * strings in the same order, so a null value comes back as null rather than failing.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceProtect(
    val id: String?,
    val status: String?
) : Parcelable {
  
    /**
     * Reads id before status, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceProtect> {
        override fun createFromParcel(parcel: Parcel): DeviceProtect {
            return DeviceProtect(parcel)
        }

        override fun newArray(size: Int): Array<DeviceProtect?> {
            return arrayOfNulls(size)
        }
    }
}
