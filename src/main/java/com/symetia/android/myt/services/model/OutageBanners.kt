/*
 * Parcelable banner content made of state, title and description strings, written and read in that
 * order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class OutageBanners(val state: String, val title: String, val description: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutageBanners> = object : Parcelable.Creator<OutageBanners> {
            override fun createFromParcel(parcel: Parcel) = OutageBanners(parcel)
            override fun newArray(size: Int): Array<OutageBanners?> = arrayOfNulls(size)
        }
    }

    /**
     * All three reads assert non-null, so restoring from a parcel that carries a null string
     * throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun describeContents() = 0

    /**
     * The order state, title, description must stay aligned with the three reads in the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(state)
            writeString(title)
            writeString(description)
        }
    }
}
