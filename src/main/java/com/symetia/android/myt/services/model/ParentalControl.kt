/*
 * Holds a parental control setting (content level, an optional on/off flag and a list of
 * customisations) that can be copied and sent through an Android Parcel. The properties are
 * mutable `var`s, so deepCopy gives a caller a list of its own. The private Parcel constructor
 * reads fields back in the same order that writeToParcel writes them.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ParentalControl(
    var contentControl: String?,
    var enabled: Boolean?,
    var customisations: List<String>?
) : Parcelable {
    /**
     * The customisation list is copied into a new mutable list, so changes to the copy's list do
     * not reach this object's list; the String and Boolean values are passed over unchanged.
     */
    fun deepCopy(
        contentControl: String? = this.contentControl,
        enabled: Boolean? = this.enabled,
        customisations: List<String>? = this.customisations?.toMutableList()
    ) = ParentalControl(
        contentControl = contentControl,
        enabled = enabled,
        customisations = customisations
    )

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(contentControl)
        // A nullable Boolean is written as a presence flag followed by its value: null writes 0,
        // true writes 1 then 1, and false writes 1 then 0.
        enabled?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        writeStringList(customisations)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ParentalControl> {
        override fun createFromParcel(parcel: Parcel) = ParentalControl(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ParentalControl>(size)
    }
}
