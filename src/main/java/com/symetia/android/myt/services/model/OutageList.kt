/*
 * Carries one outage record's timestamps, status and descriptive strings and flattens it into an
 * Android Parcel. A Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same sequence. Dates go through Java serialization and text is
 * written as strings, and both keep a null as null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OutageList(
    val startTimestamp: Date?,
    val isPlanned: Boolean?,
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
    val lastUpdated: Date?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startTimestamp)
        // Presence flag, followed by the value only when present
        if (isPlanned != null) {
            parcel.writeInt(1)
            // This layout gives true as 1,1 and false as 1,0, while null is a single 0, so the
            // reader must not read a second int in that case.
            parcel.writeInt(if (isPlanned) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(detectedTimestamp)
        parcel.writeString(state)
        parcel.writeSerializable(etrTimestamp)
        parcel.writeString(location)
        parcel.writeSerializable(endTimestamp)
        parcel.writeString(rating)
        parcel.writeString(outageOwner)
        parcel.writeString(technology)
        parcel.writeString(cause)
        parcel.writeString(outageType)
        parcel.writeSerializable(lastUpdated)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OutageList> {
            // Reads back in the exact order of writeToParcel, so changing the order of a field in
            // one method but not the other shifts every later read.
            override fun createFromParcel(parcel: Parcel) = OutageList(
                startTimestamp = parcel.readSerializable() as Date?,
                isPlanned = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                detectedTimestamp = parcel.readSerializable() as Date?,
                state = parcel.readString(),
                etrTimestamp = parcel.readSerializable() as Date?,
                location = parcel.readString(),
                endTimestamp = parcel.readSerializable() as Date?,
                rating = parcel.readString(),
                outageOwner = parcel.readString(),
                technology = parcel.readString(),
                cause = parcel.readString(),
                outageType = parcel.readString(),
                lastUpdated = parcel.readSerializable() as Date?
            )

            // Supplies the empty typed array that the Parcelable contract asks for when arrays of
            // this type are unparcelled.
            override fun newArray(size: Int): Array<OutageList?> = arrayOfNulls(size)
        }
    }
}
