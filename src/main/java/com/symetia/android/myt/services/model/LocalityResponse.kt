/*
 * Parcels a locality search result: the keywords string, then a count-prefixed list of
 * LocalityDetail entries, each parceled by its own writer.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LocalityResponse(val keywords: String, val results: ArrayList<LocalityDetail>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keywords)
        // The size prefix tells the creator how many details to read; with two results the parcel
        // holds the keywords, then 2, then two details back to back.
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalityResponse> {
            override fun createFromParcel(parcel: Parcel): LocalityResponse {
                var query = parcel.readString()!!
                val resultsCount = parcel.readInt()
                val results = ArrayList<LocalityDetail>(resultsCount)
                // A count of 0 skips the loop and gives an empty list.
                for (index in 0 until resultsCount) {
                    results.add(LocalityDetail.CREATOR.createFromParcel(parcel))
                }
                return LocalityResponse(query, results)
            }

            override fun newArray(size: Int): Array<LocalityResponse?> {
                return arrayOfNulls(size)
            }
        }

    }

}
