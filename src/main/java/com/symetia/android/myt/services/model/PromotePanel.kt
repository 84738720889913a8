/*
 * Parcelable wrapper around a single optional panel message, written and read as one string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PromotePanel(val message: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            parcel.writeString(message)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotePanel> {
        override fun createFromParcel(parcel: Parcel): PromotePanel {
            // Reads the single string written by writeToParcel; a null message comes back null.
            return PromotePanel(parcel.readString())
        }

        override fun newArray(size: Int): Array<PromotePanel?> {
            return arrayOfNulls(size)
        }
    }
}
