/*
 * Holds one quota usage entry: raw available and used amounts, display strings and optional expiry
 * details. It flattens the entry to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel is
 * read by position and any mismatch shifts every later field.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class QuotaBasedUsage(
    val type: String,
    val available: Double,
    val used: Double,
    val usedDisplay: String,
    val remainingDisplay: String,
    val availableDisplay: String,
    val expiryDisplay: String?,
    val expiryAmount: Int?,
    val expiryUnit: String?,
    val expiryTotal: Int?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeDouble(available)
        writeDouble(used)
        writeString(usedDisplay)
        writeString(remainingDisplay)
        writeString(availableDisplay)
        writeString(expiryDisplay)
        // Nullable ints are written as a presence flag followed by the value
        expiryAmount?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(expiryUnit)
        expiryTotal?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuotaBasedUsage> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // The non-null string slots use !!, so a parcel holding null there throws. Each
                // Int? slot reads a flag first: flag 1 then 30 gives 30, and flag 0 gives null
                // with no further read.
                QuotaBasedUsage(
                    readString()!!,
                    readDouble(),
                    readDouble(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    readString(),
                    if (readInt() != 0) readInt() else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<QuotaBasedUsage>(size)
        }
    }
}
