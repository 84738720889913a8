/*
 * Carries one key/value string pair that is written to and read from a Parcel, key first, then
 * value.
 */
package com.symetia.android.myt.services.model.campaign

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val key: String,
    val value: String) : Parcelable {

    /**
     * Must read in the same order writeToParcel writes; a null string read back throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
