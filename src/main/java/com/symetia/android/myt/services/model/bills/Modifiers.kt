/*
 * Flattens a bill modifier into a Parcel and rebuilds it, keeping the field order identical on
 * both sides. Nullable numbers and the nested NetPriceDisplay each get an int presence flag first,
 * while strings pass through unflagged.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Modifiers(val sequence: Int?, val code: String?, val description: String?, val adjustmentMethod: String?, 
        val adjustmentValue: Double?, val discountAmount: Double?, val discountAmountDisplay: NetPriceDisplay?) : 
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 means present and 0 means null, so a sequence of 7 is written as 1 then 7, and
        // null as a lone 0.
        if (this.sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.sequence)
        } else {
            parcel.writeInt(0)
        }
        // No flag is needed because readString gives back null for a null written here.
        parcel.writeString(this.code)
        parcel.writeString(this.description)
        parcel.writeString(this.adjustmentMethod)
        if (this.adjustmentValue != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.adjustmentValue)
        } else {
            parcel.writeInt(0)
        }
        if (this.discountAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.discountAmount)
        } else {
            parcel.writeInt(0)
        }
        if (this.discountAmountDisplay != null) {
            parcel.writeInt(1)
            // The nested value is written inline without a class name, so the reader must call
            // NetPriceDisplay.CREATOR directly.
            this.discountAmountDisplay.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : android.os.Parcelable.Creator<Modifiers> {
        override fun createFromParcel(parcel: Parcel): Modifiers {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order
            // exactly; reordering either side shifts every later field.
            return Modifiers(
                if (parcel.readInt() != 0) parcel.readInt() else null, 
                parcel.readString(), parcel.readString(), parcel.readString(), 
                if (parcel.readInt() != 0) parcel.readDouble() else null, 
                if (parcel.readInt() != 0) parcel.readDouble() else null, 
                if (parcel.readInt() != 0) NetPriceDisplay.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Modifiers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Modifiers> = Creator()
    }
}
