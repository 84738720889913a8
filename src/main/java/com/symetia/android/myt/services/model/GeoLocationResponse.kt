/*
 * Holds the stores and appointment types from the store-locator endpoint. Gson fills it from JSON,
 * and it can be cached and parcelled. Both lists go through the Parcel with stores first, then
 * appointment types, each written as a count followed by its items.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

const val ONE_KILOMETER = 1000

const val STORE = "STORE"

const val LOCALITY_SUBURB = "SUBURB"

const val LOCALITY_POSTCODE = "POSTCODE"

/**
 * Gson maps the JSON key geoLocationDetails onto stores.
 */
data class GeoLocationResponse(
        @SerializedName(value = "geoLocationDetails")
        val stores: List<Store>,
        val appointmentTypes: List<StoreAppointmentType>) : CacheableResponse(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each list is written as its size followed by the items
		parcel.writeInt(stores.size)
		for (store in stores) {
			store.writeToParcel(parcel, 0)
		}
		parcel.writeInt(appointmentTypes.size)
		for (appointmentType in appointmentTypes) {
			appointmentType.writeToParcel(parcel, 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override val shortCacheTime: Long get() {
		// One day is 86,400,000 milliseconds, and the thirty days below come to 2,592,000,000.
		return TimeUnit.DAYS.toMillis(1)
	}

	override val longCacheTime: Long get() {
		return TimeUnit.DAYS.toMillis(30)
	}

	companion object {
		fun createCacheKey(baseUrl: String): String {
			// The path is appended unchanged, so a baseUrl that ends in a slash gives a doubled
			// slash in the key.
			return baseUrl + "/presentation/v1/example-mobile/store-locator/geolocations"
		}
		@JvmField
		val CREATOR = object : Parcelable.Creator<GeoLocationResponse> {
			override fun createFromParcel(parcel: Parcel): GeoLocationResponse {
				val storeCount = parcel.readInt()
				val stores = ArrayList<Store>(storeCount)
				repeat(storeCount) {
					stores.add(Store.CREATOR.createFromParcel(parcel))
				}
				val appointmentTypeCount = parcel.readInt()
				val appointmentTypes = ArrayList<StoreAppointmentType>(appointmentTypeCount)
				repeat(appointmentTypeCount) {
					appointmentTypes.add(StoreAppointmentType.CREATOR.createFromParcel(parcel))
				}
				return GeoLocationResponse(
						stores,
						appointmentTypes
				)
			}

			override fun newArray(size: Int): Array<GeoLocationResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
