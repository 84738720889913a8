/*
 * Holds one service's data usage for a billing cycle and flattens it into an Android Parcel so it
 * can be passed between components. Creator rebuilds the object by reading values in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both methods
 * together. Nullable numbers and the Boolean write a presence int before any value, while nullable
 * strings rely on writeString's own null handling.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Internet data usage model
 */
data class InternetUsage(
    val startCurrentBillingCycle: Date,
    val startNextBillingCycle: Date,
    val daysRemaining: Int,
    val available: Double?,
    val totalAvailable: Double?,
    val used: Double?,
    val usedDisplay: String?,
    val remainingDisplay: String?,
    val availableDisplay: String?,
    val unit: String?,
    val shaped: Boolean?,
    val excessTreatment: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Dates go through Java serialization, and the reader casts them back with as Date, so
            // a misaligned parcel fails here with ClassCastException.
            writeSerializable(startCurrentBillingCycle)
            writeSerializable(startNextBillingCycle)
            writeInt(daysRemaining)
            // Nullable values are prefixed with a presence flag (1 = present, 0 = null)
            if (available != null) {
                writeInt(1)
                writeDouble(available)
            } else {
                writeInt(0)
            }
            if (totalAvailable != null) {
                writeInt(1)
                writeDouble(totalAvailable)
            } else {
                writeInt(0)
            }
            if (used != null) {
                writeInt(1)
                writeDouble(used)
            } else {
                writeInt(0)
            }
            writeString(usedDisplay)
            writeString(remainingDisplay)
            writeString(availableDisplay)
            writeString(unit)
            // The Boolean becomes two ints: false writes 1 then 0, true writes 1 then 1, and null
            // writes a single 0.
            if (shaped != null) {
                writeInt(1)
                writeInt(if (shaped) 1 else 0)
            } else {
                writeInt(0)
            }
            // The property type is non-null, which matches the reader's !! on the last string.
            writeString(excessTreatment)
        }
    }

    class Creator : Parcelable.Creator<InternetUsage> {
        override fun createFromParcel(parcel: Parcel): InternetUsage {
            return with(parcel) {
                // Arguments are positional and follow the write order; each presence int read
                // decides whether a value follows, so skipping one misaligns every later read.
                InternetUsage(
                    readSerializable() as Date,
                    readSerializable() as Date,
                    readInt(),
                    if (readInt() != 0) readDouble() else null,
                    if (readInt() != 0) readDouble() else null,
                    if (readInt() != 0) readDouble() else null,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<InternetUsage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternetUsage> = Creator()
    }
}
