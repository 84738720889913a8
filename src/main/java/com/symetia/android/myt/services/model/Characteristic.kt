/*
 * Characteristic pairs an optional code with an optional value and parcels both as strings, code
 * first.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Characteristic(
    val code: String?,
    val value: String?
) : Parcelable {
    /**
     * Both fields are nullable, so null strings pass through the parcel without the !! checks that
     * CartOffer uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Characteristic> {
        override fun createFromParcel(parcel: Parcel): Characteristic {
            return Characteristic(parcel)
        }

        override fun newArray(size: Int): Array<Characteristic?> {
            return arrayOfNulls(size)
        }
    }
}
