/*
 * Holds one store's details, read from JSON by Gson (the "appt" key fills appointmentType), and
 * carries them between Android components as a Parcelable. The distance helpers measure from a
 * device location to the store's coordinates in metres and format the result as m or km text. The
 * address helpers build three text forms of the address, each empty when the address is null.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.symetia.android.myt.services.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

data class Store(
    val name: String,
    val distance: Double,
    val geoLocation: GeoLocation,
    val address: AddressGeoLocation?,
    val operatingHoursList: List<OperatingHours>?,
    val phone: String?,
    val storeCode: String?,
    @SerializedName("appt") val appointmentType: List<String>,
    val myStoreQueueParticipated: Boolean?,
) : Parcelable {

    /**
     * Measures the straight-line distance in metres from the store's coordinates to the given
     * point; Location.distanceBetween puts it in the array's first slot.
     */
    private fun calculateDistance(latitude: Double, longitude: Double): Float {
        val result = FloatArray(1)
        Location.distanceBetween(
            geoLocation.latitude,
            geoLocation.longitude,
            latitude,
            longitude,
            result
        )
        return result[0]
    }

    private fun convertDistance(result: Double): String {
        val finalDistance: String
        // Below 1000 the metres are truncated, not rounded, so 999.9 gives "999m".
        if (result < 1000) finalDistance = "${result.toInt()}m"
        else {
            val number = result / 1000
            // From 1000 up the value is shown in km with at most two decimals and no trailing
            // zeros, so 1234 gives "1.23km" and 2000 gives "2km".
            finalDistance = DecimalFormat("#.##").format(number) + "km"
        }
        return finalDistance
    }

    fun getDistanceString(myLocation: Location): String {
        return convertDistance(getDistance(myLocation))
    }

    fun getFullAddress(): String {
        // Puts the street on one line and suburb, state and postcode on a second line; returns an
        // empty string when there is no address.
        address?.let {
            return ("${it.addressDisplay}\n${it.suburb} ${it.state} ${it.postcode}")
        }
        return ""
    }

    fun getAppointmentSucessAddress(): String {
        address?.let {
            return "${it.addressDisplay}, " +
                it.suburb + " " + it.state + " " +
                it.postcode
        }
        return ""
    }

    fun getStoresFilter(): String {
        address?.let {
            // The store name comes first, then the one-line address; with no address the result is
            // empty, not the name alone.
            return (
                name + ", " + it.addressDisplay + ", " +
                    it.suburb + " " +
                    it.state + " " + it.postcode
                )
        }
        return ""
    }

    // Without a location the store is pushed 1 km beyond its stored distance
    fun getDistance(location: Location?): Double {
        return location?.let {
            calculateDistance(location.latitude, location.longitude).toDouble()
        }
            ?: distance + 1000
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one; changing
     * one side alone shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeDouble(distance)
            geoLocation.writeToParcel(parcel, 0)
            if (address != null) {
                writeInt(1)
                address.writeToParcel(parcel, 0)
            } else writeInt(0)
            if (operatingHoursList != null) {
                writeInt(1)
                // A list is written as its flag, then its count, then each entry, so two entries
                // give 1, 2, entry, entry.
                writeInt(operatingHoursList.size)
                operatingHoursList.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else writeInt(0)
            writeString(phone)
            writeString(storeCode)
            writeStringList(appointmentType)
            // A nullable Boolean takes two ints, the presence flag and then 1 for true or 0 for
            // false; null writes a single 0.
            if (myStoreQueueParticipated != null) {
                writeInt(1)
                writeInt(if (myStoreQueueParticipated) 1 else 0)
            } else writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return parcel.run {
                val name = readString()
                val distance = readDouble()
                val geoLocation = GeoLocation.CREATOR.createFromParcel(parcel)
                val address =
                    if (readInt() != 0) AddressGeoLocation.CREATOR.createFromParcel(parcel) else null
                val operatingHoursList: MutableList<OperatingHours>? =
                    if (readInt() != 0) ArrayList<OperatingHours>().apply {
                        repeat(readInt()) {
                            add(OperatingHours.CREATOR.createFromParcel(parcel))
                        }
                    } else null
                val phone = readString()
                val storeCode = readString()
                // name and appointmentType are non-null in the constructor, so a null read for
                // either throws at the !! below.
                val appointmentType: MutableList<String>? = createStringArrayList()
                val myStoreQueueParticipated = if (readInt() != 0) readInt() != 0 else null
                Store(
                    name!!,
                    distance, geoLocation, address, operatingHoursList, phone, storeCode,
                    appointmentType!!, myStoreQueueParticipated
                )
            }
        }

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }
}
