/*
 * Parcels a search query together with its list of granularity strings.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Request to get locality details
 * query to search
 */

data class LocalityRequest(val query: String, val granularity: List<String>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        // writeStringList stores the count and then each string; createStringArrayList below
        // rebuilds it as an ArrayList in the same order.
        parcel.writeStringList(granularity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalityRequest> {
            override fun createFromParcel(parcel: Parcel): LocalityRequest {
                // The !! calls throw if the parcel holds null here, where this class only writes
                // non-null values.
                return LocalityRequest(parcel.readString()!!, parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<LocalityRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
