/*
 * Parcelable detail record for one outage on a service: timestamps, a planned flag, state,
 * location and descriptive strings. writeToParcel and the private parcel constructor share one
 * positional layout of fifteen slots, so adding, removing or reordering a field means changing
 * both. Helper methods classify the service by an exact match on its display name.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * This is not a data class, so equals, hashCode and toString keep their default identity-based
 * behaviour.
 */
class OutageInfo(
        val serviceId: String,
        val serviceDisplayName: String,
        val startTimestamp: Date?,
        val isPlanned: Boolean,
        val detectedTimestamp: Date?,
        val state: String?,
        val etrTimestamp: Date?,
        val location: String?,
        val endTimestamp: Date?,
        val rating: String?,
        val outageOwner: String?,
        val technology: String?,
        val cause: String?,
        val outageType: String?,
        val lastUpdated: Date?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutageInfo> = object : Parcelable.Creator<OutageInfo> {
            override fun createFromParcel(parcel: Parcel) = OutageInfo(parcel)
            override fun newArray(size: Int): Array<OutageInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Arguments are positional, so each read must line up with the constructor parameter at that
     * index. Only the first two strings are asserted non-null, and every Date slot is cast as
     * nullable.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date?,
            parcel.readInt() != 0,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(serviceId)
            writeString(serviceDisplayName)
            // writeSerializable accepts null, so a missing timestamp survives the round trip as
            // null.
            writeSerializable(startTimestamp)
            // The Boolean is encoded as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isPlanned) 1 else 0)
            writeSerializable(detectedTimestamp)
            writeString(state)
            writeSerializable(etrTimestamp)
            writeString(location)
            writeSerializable(endTimestamp)
            writeString(rating)
            writeString(outageOwner)
            writeString(technology)
            writeString(cause)
            writeString(outageType)
            writeSerializable(lastUpdated)
        }
    }

    /**
     * These compare the display name exactly, case included, so "home internet" matches none of
     * them.
     */
    fun isHomeInternet() = serviceDisplayName == "Home Internet"
    fun isHomePhone() = serviceDisplayName == "Home Phone"
    fun isMobile() = serviceDisplayName == "Mobile"
    fun isFoxtel() = serviceDisplayName == "Foxtel"
    fun isEmail() = serviceDisplayName == "Email"
}
