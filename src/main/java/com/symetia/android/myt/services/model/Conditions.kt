package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Carried inside its parent's parcel; the app reads none of its fields.
 */
class Conditions : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Conditions> {
        override fun createFromParcel(parcel: Parcel) = Conditions()

        override fun newArray(size: Int): Array<Conditions?> = arrayOfNulls(size)
    }
}
