/*
 * Carries one alert's level, message and optional cta as a Parcelable, writing the three strings
 * in order and reading them back in that order through the companion CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class SuspensionAlert(
    val level: String,
    val message: String,
    val cta: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(message)
        parcel.writeString(cta)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuspensionAlert> {
        /**
         * Only cta may be null; a null level or message throws on !!.
         */
        override fun createFromParcel(parcel: Parcel) = SuspensionAlert(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SuspensionAlert?>(size)
    }
}
