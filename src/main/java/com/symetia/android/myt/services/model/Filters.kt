/*
 * Decides whether a set of device and version filters applies to the running Android app, and
 * parcels those filters. isRelevant requires deviceType to equal ANDROID and requires both the app
 * and OS versions to fall within their string bounds. Those bounds are parsed to ints on every
 * check.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Filters(
    val appLock: Boolean?,
    private val appMaxVersion: String?,
    private val appMinVersion: String?,
    private val deviceType: String?,
    private val osMaxVersion: String?,
    private val osMinVersion: String
) : Parcelable {
    /**
     * A null deviceType fails the equality check, so filters with no device type never match.
     */
    fun isRelevant(osVersion: Int, appVersion: Int): Boolean =
        deviceType == "ANDROID" &&
            isAppVersionInRange(appVersion) &&
            isOsVersionInRange(osVersion)

    private fun isAppVersionInRange(appVersion: Int): Boolean =
        isInRange(appMinVersion, appMaxVersion, appVersion)

    private fun isOsVersionInRange(osVersion: Int): Boolean =
        isInRange(osMinVersion, osMaxVersion, osVersion)

    // Missing or non-numeric bounds do not restrict the range
    private fun isInRange(min: String?, max: String?, version: Int): Boolean {
        val minValue = min?.toIntOrNull()
        // Bounds are inclusive: with min "21" and max "30", versions 21 and 30 pass, while 20 and
        // 31 return false.
        return when {
            minValue != null && version < minValue -> false
            else -> {
                val maxValue = max?.toIntOrNull()
                when {
                    maxValue != null && version > maxValue -> false
                    else -> true
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker followed by the value; a null appLock writes a single 0
        parcel.writeInt(if (appLock != null) {
            parcel.writeInt(1)
            if (appLock == true) 1 else 0
        } else 0)
        parcel.writeString(appMaxVersion)
        parcel.writeString(appMinVersion)
        parcel.writeString(deviceType)
        parcel.writeString(osMaxVersion)
        parcel.writeString(osMinVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filters> {
        override fun createFromParcel(parcel: Parcel): Filters {
            return Filters(
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null,

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }
    }
}
