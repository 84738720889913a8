/*
 * Carries a geolocated address as display text plus suburb, postcode and state, and can be passed
 * in a Parcel. writeToParcel and CREATOR must use the same field order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class AddressGeoLocation(
        val addressDisplay: String,
        val suburb: String,
        val postcode: String,
        val state: String) : Parcelable {

    /**
     * Returns only the display line, so anything that prints or string-joins this object shows
     * that line and not the suburb, postcode or state.
     */
    override fun toString(): String {
        return addressDisplay
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is addressDisplay, suburb, postcode, state, and createFromParcel reads it back in
     * the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressDisplay)
        dest.writeString(suburb)
        dest.writeString(postcode)
        dest.writeString(state)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressGeoLocation> = object : Parcelable.Creator<AddressGeoLocation> {

            override fun createFromParcel(source: Parcel): AddressGeoLocation {
                // The arguments are read left to right in the constructor's order. A null string
                // in the parcel makes !! throw a NullPointerException.
                return AddressGeoLocation(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<AddressGeoLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
