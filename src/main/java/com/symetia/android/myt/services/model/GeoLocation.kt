/*
 * Holds a latitude and longitude pair and moves it through an Android Parcel as two doubles.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class GeoLocation(
        val latitude: Double,
        val longitude: Double) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeDouble(latitude)
			writeDouble(longitude)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GeoLocation> {
		override fun createFromParcel(parcel: Parcel): GeoLocation {
			// Arguments are evaluated left to right, so the first double read becomes latitude,
			// which matches the write order.
			return GeoLocation(parcel.readDouble(),parcel.readDouble())
		}

		override fun newArray(size: Int): Array<GeoLocation?> {
			return arrayOfNulls(size)
		}
	}
}
