/*
 * Wraps one nullable string value so it can pass through a Parcel, written by writeToParcel and
 * read back by the Parcel constructor.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PriceV2(val value: String?) : Parcelable {

    /**
     * A null value is read back as null, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceV2> {
        override fun createFromParcel(parcel: Parcel): PriceV2 {
            return PriceV2(parcel)
        }

        override fun newArray(size: Int): Array<PriceV2?> {
            return arrayOfNulls(size)
        }
    }
}
