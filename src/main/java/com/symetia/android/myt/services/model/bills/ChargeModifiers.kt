/*
 * Carries one charge modifier's sequence, description, adjustment figures and renewal count, and
 * flattens it into an Android Parcel. createFromParcel rebuilds the object by reading fields in
 * exactly the order writeToParcel writes them, so the two methods must change together.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class ChargeModifiers(
        val sequence: Int?,
        val description: String?,
        val adjustmentMethod: String?,
        val adjustmentValue: Double?,
        val discountAmount: Double?,
        val noOfRenewals: Int?,
        val noOfRenewalsText: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChargeModifiers> {
        override fun createFromParcel(parcel: Parcel): ChargeModifiers {
            // Each nullable number is read as its presence flag and then, only if the flag is
            // non-zero, its value. For sequence = 3 the parcel holds 1 then 3; for null it holds
            // just 0.
            val sequence = if (parcel.readInt() != 0) parcel.readInt() else null
            // Strings take no flag because a Parcel string can carry null by itself.
            val description = parcel.readString()
            val adjustmentMethod = parcel.readString()
            val adjustmentValue = if (parcel.readInt() != 0) parcel.readDouble() else null
            val discountAmount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val noOfRenewals = if (parcel.readInt() != 0) parcel.readInt() else null
            val noOfRenewalsText = parcel.readString()
            return ChargeModifiers(sequence, description, adjustmentMethod, adjustmentValue, discountAmount, noOfRenewals, noOfRenewalsText)
        }

        override fun newArray(size: Int): Array<ChargeModifiers?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are preceded by a flag: 1 when a value follows, 0 for null
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else {
            parcel.writeInt(0)
        }
        // Reordering any write here without the same change in createFromParcel shifts every later
        // field and misreads the rest of the parcel.
        parcel.writeString(description)
        parcel.writeString(adjustmentMethod)
        if (adjustmentValue != null) {
            parcel.writeInt(1)
            parcel.writeDouble(adjustmentValue)
        } else {
            parcel.writeInt(0)
        }
        if (discountAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount)
        } else {
            parcel.writeInt(0)
        }
        if (noOfRenewals != null) {
            parcel.writeInt(1)
            parcel.writeInt(noOfRenewals)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(noOfRenewalsText)
    }
}
