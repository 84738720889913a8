/*
 * Holds one balance's usage figures, limits, display strings and dates, and copies them into and
 * out of an Android Parcel. writeToParcel and CREATOR.createFromParcel share a positional format,
 * so a field that is added, removed or moved must change in both at the same position, or every
 * later read picks up the wrong value.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class FixedUsages(
    val balanceType: String,
    val isShared: Boolean,
    val units: String,
    val amountUsed: Double,
    val usedPercentage: String?,
    val availableAmount: Double?,
    val creditLimit: Double?,
    val usedDisplay: String,
    val availableDisplay: String?,
    val creditLimitDisplay: String?,
    val isPeriodic: Boolean?,
    val startDate: String,
    val endDate: String,
    val daysRemaining: Int,
    val secondsRemaining: Int? = null,
    var hoursRemainingDisplay: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(balanceType)
            // Booleans are written as 1 or 0, and the reader turns any nonzero int back into true.
            writeInt(if (isShared) 1 else 0)
            writeString(units)
            writeDouble(amountUsed)
            // Nullable strings need no presence flag, because Parcel's writeString and readString
            // carry null themselves.
            writeString(usedPercentage)
            // Optional values are written as a presence flag followed by the value
            if (availableAmount != null) {
                writeInt(1)
                writeDouble(availableAmount)
            } else {
                writeInt(0)
            }
            if (creditLimit != null) {
                writeInt(1)
                writeDouble(creditLimit)
            } else {
                writeInt(0)
            }
            writeString(usedDisplay)
            writeString(availableDisplay)
            writeString(creditLimitDisplay)
            // A nullable Boolean takes two ints: null writes 0, true writes 1 then 1, and false
            // writes 1 then 0.
            if (isPeriodic != null) {
                writeInt(1)
                writeInt(if (isPeriodic) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(startDate)
            writeString(endDate)
            writeInt(daysRemaining)
            if (secondsRemaining != null) {
                writeInt(1)
                writeInt(secondsRemaining)
            } else {
                writeInt(0)
            }
            // hoursRemainingDisplay is a var, so the value it holds when writing begins is the one
            // that gets parcelled.
            writeString(hoursRemainingDisplay)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FixedUsages> {
        override fun createFromParcel(parcel: Parcel): FixedUsages {
            // Arguments are evaluated left to right, so each read lines up with its write. The !!
            // reads depend on the non-null properties having been written as non-null strings.
            return FixedUsages(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FixedUsages?> {
            return arrayOfNulls(size)
        }
    }
}
