/*
 * Holds a latitude and longitude pair that Gson maps from the JSON keys lat and lon, and that is
 * parceled as two doubles.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocalityCoordinateNode(@SerializedName("lat") val latitude: Double, @SerializedName("lon") val longitude: Double) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalityCoordinateNode> {
            override fun createFromParcel(parcel: Parcel): LocalityCoordinateNode {
                // Kotlin evaluates arguments left to right, so the first readDouble fills latitude
                // and the second fills longitude, matching the write order.
                return LocalityCoordinateNode(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<LocalityCoordinateNode?> {
                return arrayOfNulls(size)
            }
        }
    }

}
