/*
 * Holds a nullable next action date and time as strings and passes them through a Parcel, date
 * first and then time.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class DevicePayoutContentMetaData(
    val nextActionDate: String?,
    val nextActionTime: String?
): Parcelable {
    /**
     * Reads must follow the order in writeToParcel, because swapping them would exchange the date
     * and time without any error.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nextActionDate)
        writeString(nextActionTime)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DevicePayoutContentMetaData> {
        override fun createFromParcel(source: Parcel): DevicePayoutContentMetaData = DevicePayoutContentMetaData(source)
        override fun newArray(size: Int): Array<DevicePayoutContentMetaData?> = arrayOfNulls(size)
    }
}
