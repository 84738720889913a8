/*
 * Nullable text block with a title, description, fine print and a string list, made Parcelable so
 * a Section can be passed between Android components. Every field may be null, and each one
 * survives the parcel round trip.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Section(
    val description: String?,
    val finePrint: String?,
    val list: List<String>?,
    val title: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(finePrint)
        // A null list is written as length -1, and createStringArrayList then returns null, so
        // null is kept distinct from empty.
        parcel.writeStringList(list)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
