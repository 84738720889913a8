/*
 * A title, body and image, each nullable, that can be written to and rebuilt from a Parcel.
 * WhatsNew writes a list of these inline through writeToParcel and reads them back through
 * CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class WhatsNewItem(
    val title: String?,
    val body: String?,
    val image: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhatsNewItem> = object : Parcelable.Creator<WhatsNewItem> {
            override fun createFromParcel(parcel: Parcel): WhatsNewItem = WhatsNewItem(parcel)

            override fun newArray(size: Int): Array<WhatsNewItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Parcels carry no field names, so the order title, body, image must match the constructor
     * below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(image)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
