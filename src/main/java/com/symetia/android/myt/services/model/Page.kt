/*
 * Holds a page title and an optional meta description, and parcels both as strings with the
 * description first.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Page(
    val metaDescription: String?,
    val title: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metaDescription)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Page> {
            override fun createFromParcel(parcel: Parcel) = Page(
                metaDescription = parcel.readString(),
                title = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)
        }
    }
}
