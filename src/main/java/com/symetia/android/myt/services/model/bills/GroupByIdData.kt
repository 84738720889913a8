/*
 * Carries a group identifier and an optional list of service identifiers through an Android
 * Parcel; CREATOR calls the Parcel constructor, which reads both fields in the same order that
 * writeToParcel writes them.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class GroupByIdData(
    val groupById: String,
    val serviceIds: List<String>?
) : Parcelable {
    /**
     * Reading throws if the parcel holds a null string where groupById is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupById)
        parcel.writeStringList(serviceIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupByIdData> {
        override fun createFromParcel(parcel: Parcel): GroupByIdData {
            return GroupByIdData(parcel)
        }

        override fun newArray(size: Int): Array<GroupByIdData?> {
            return arrayOfNulls(size)
        }
    }
}
