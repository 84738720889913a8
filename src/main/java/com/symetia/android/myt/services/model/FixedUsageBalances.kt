/*
 * Carries a charge point id, a cycle day and an optional list of service usages, and copies them
 * into and out of an Android Parcel. CREATOR must read the fields in the same order writeToParcel
 * writes them: id, day, list flag, then the list.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class FixedUsageBalances(
		val chargePointId: String?,
		val cycleDay: Int,
		val serviceUsage: List<StrategicFixedServiceUsage>?) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(chargePointId)
			writeInt(cycleDay)
			// Presence flag, then size and items
			if (serviceUsage != null) {
				writeInt(1)
				writeInt(serviceUsage.size)
				for (usage in serviceUsage) {
					usage.writeToParcel(this, 0)
				}
			} else {
				writeInt(0)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FixedUsageBalances> {
		override fun createFromParcel(parcel: Parcel): FixedUsageBalances {
			val chargePointId = parcel.readString()
			val cycleDay = parcel.readInt()
			val serviceUsage = if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				val list = ArrayList<StrategicFixedServiceUsage>(size)
				repeat(size) {
					list.add(StrategicFixedServiceUsage.CREATOR.createFromParcel(parcel))
				}
				list
			} else {
				null
			}
			return FixedUsageBalances(chargePointId,
					cycleDay,
					serviceUsage)
		}

		override fun newArray(size: Int): Array<FixedUsageBalances?> {
			return arrayOfNulls(size)
		}
	}
}
