/*
 * Holds the on/off states of two settings together with their original values, a button state, a
 * last-updated text and a map of alerts keyed by int. It can be written to and rebuilt from an
 * Android Parcel. writeToParcel and createFromParcel must keep the same order: five ints, then a
 * string, then the map.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap

data class ServiceSettingsStateVO(
    val msgBankState: Boolean,
    val cliState: Boolean,
    val msgBankOriginalState: Boolean,
    val cliOriginalState: Boolean,
    val buttonState: Boolean,
    val lastUpdatedText: String,
    val alertState: ArrayMap<Int, String> = ArrayMap()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is sent as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (msgBankState) 1 else 0)
        parcel.writeInt(if (cliState) 1 else 0)
        parcel.writeInt(if (msgBankOriginalState) 1 else 0)
        parcel.writeInt(if (cliOriginalState) 1 else 0)
        parcel.writeInt(if (buttonState) 1 else 0)
        parcel.writeString(lastUpdatedText)
        parcel.writeValue(alertState)
    }

    companion object CREATOR : Parcelable.Creator<ServiceSettingsStateVO> {
        override fun createFromParcel(parcel: Parcel): ServiceSettingsStateVO {
            // Arguments are read in the exact order writeToParcel wrote them, so reordering either
            // side silently swaps values.
            return ServiceSettingsStateVO(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                // writeValue sends the ArrayMap as a plain map, which comes back as a HashMap.
                ArrayMap<Int, String>().apply { putAll(parcel.readValue(ArrayMap::class.java.classLoader) as Map<Int, String>) }
            )
        }

        override fun newArray(size: Int): Array<ServiceSettingsStateVO?> {
            return arrayOfNulls(size)
        }
    }
}
