/*
 * Pairs a group-by id with a serviceIds string and moves both through a Parcel as two strings in a
 * fixed order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class GroupByIdsWithServiceIds(
        val groupById: String,
        val serviceIds: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupById)
        parcel.writeString(serviceIds)
    }

    class Creator : Parcelable.Creator<GroupByIdsWithServiceIds> {
        override fun createFromParcel(parcel: Parcel): GroupByIdsWithServiceIds {
            // Reads must follow the write order, and the non-null assertions throw if either
            // string comes back null.
            return GroupByIdsWithServiceIds(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupByIdsWithServiceIds?> {
            return arrayOfNulls(size)
        }
    }
}
