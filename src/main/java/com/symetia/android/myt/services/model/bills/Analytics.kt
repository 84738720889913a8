/*
 * Wraps a single url string so it can travel in a Parcel. CREATOR rebuilds it with one readString.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Analytics(
    val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Analytics> {
            // The !! throws a NullPointerException if the parcel yields a null string.
            override fun createFromParcel(parcel: Parcel) = Analytics(
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Analytics?> = arrayOfNulls(size)
        }
    }
}
