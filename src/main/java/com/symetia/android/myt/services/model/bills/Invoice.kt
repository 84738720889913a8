/*
 * Moves invoice status flags, amounts, and their display and alert objects through an Android
 * Parcel. A Parcel stores no field names, so writeToParcel and the Parcel constructor must handle
 * the same eleven fields in the same order. CREATOR sends framework reads to that constructor.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Invoice(
    val inCollections: Boolean?,
    val chargesWaived: Boolean?,
    val chargesOnHold: Boolean?,
    val invoiceId: String?,
    val status: String?,
    val description: String?,
    val invoiceAmount: Double?,
    val invoiceAmountDisplay: AmountDisplay?,
    val balanceAmount: Double?,
    val balanceAmountDisplay: AmountDisplay?,
    val alert: Alert?
) : Parcelable {
    /**
     * Each nullable field that is not a string is read as an int flag, and its value is read only
     * when that flag is non-zero. Strings are read directly because readString already returns
     * null when a null was written. Arguments are evaluated left to right, so these reads happen
     * in the order the values were written.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) AmountDisplay.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) AmountDisplay.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Alert.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (inCollections != null) {
            parcel.writeInt(1)
            // Booleans are stored as ints: inCollections = false writes 1 then 0, and the reader
            // turns that 0 back into false, while null writes a single 0 and the reader reads no
            // value after it.
            parcel.writeInt(if (inCollections) 1 else 0)
        } else parcel.writeInt(0)
        if (chargesWaived != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (chargesWaived) 1 else 0)
        } else parcel.writeInt(0)
        if (chargesOnHold != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (chargesOnHold) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(invoiceId)
        parcel.writeString(status)
        parcel.writeString(description)
        if (invoiceAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(invoiceAmount)
        } else parcel.writeInt(0)
        if (invoiceAmountDisplay != null) {
            parcel.writeInt(1)
            // Each nested object writes its own fields straight after its flag, so the bytes it
            // writes here must match what its CREATOR reads in the constructor.
            invoiceAmountDisplay.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (balanceAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(balanceAmount)
        } else parcel.writeInt(0)
        if (balanceAmountDisplay != null) {
            parcel.writeInt(1)
            balanceAmountDisplay.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (alert != null) {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            return Invoice(parcel)
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}
