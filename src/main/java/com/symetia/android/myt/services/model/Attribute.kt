/*
 * Holds a name and value string pair and flattens it to a Parcel as two strings, name first.
 * Creator reads them back in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Attribute(
    val name: String,
    val value: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(value)
    }

    class Creator : Parcelable.Creator<Attribute> {
        /**
         * Both reads assert non-null, so a parcel with a null string at either position throws.
         */
        override fun createFromParcel(source: Parcel): Attribute = Attribute(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<Attribute?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribute> = Creator()
    }
}
