/*
 * Holds a url and date string pair and parcels them as two strings, url first.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class GraphQL(val url: String, val date: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<GraphQL> {
        override fun createFromParcel(parcel: Parcel): GraphQL {
            // Reads url and then date, matching writeToParcel. The !! throws NullPointerException
            // if the parcel holds null where a string is expected.
            return GraphQL(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GraphQL?> {
            return arrayOfNulls(size)
        }
    }
}
