/*
 * Holds one bill line item, with its amounts, their display forms, a list of modifiers and
 * optional metadata, and carries it across Android Parcels. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them. The nested NetPriceDisplay, Modifiers and
 * ChargeMetaData objects write and read their own bytes in place within the same stream. CREATOR
 * is the entry point the platform calls to rebuild instances.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Charge(
        val units: Int,
        val description: String,
        val descriptionURL: String?,
        val periodDescription: String?,
        val isCredit: Boolean,
        val totalAmount: Double,
        val totalAmountDisplay: NetPriceDisplay,
        val basePrice: Double,
        val basePriceDisplay: NetPriceDisplay,
        val netPrice: Double,
        val netPriceDisplay: NetPriceDisplay,
        val gstFlag: Boolean,
        val modifiers: List<Modifiers>,
        val firstSubscriptionFlag: Boolean,
        val chargeMetaData: ChargeMetaData?
) : Parcelable {
    /**
     * Reads are positional, so this list must match writeToParcel field for field; a reorder on
     * either side shifts every later read. description is declared non-null, so the !! relies on a
     * string having been written for it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(), parcel.readInt() != 0,
            parcel.readDouble(),
            NetPriceDisplay.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            NetPriceDisplay.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            NetPriceDisplay.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            mutableListOf<Modifiers>().apply {
                // The size written before the list decides how many Modifiers are read; for
                // example, a count of 2 reads two Modifiers back to back.
                repeat(parcel.readInt()) {
                    add(Modifiers.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) ChargeMetaData.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(units)
        parcel.writeString(description)
        parcel.writeString(descriptionURL)
        parcel.writeString(periodDescription)
        // Booleans travel as ints: 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isCredit) 1 else 0)
        parcel.writeDouble(totalAmount)
        totalAmountDisplay.writeToParcel(parcel, 0)
        parcel.writeDouble(basePrice)
        basePriceDisplay.writeToParcel(parcel, 0)
        parcel.writeDouble(netPrice)
        netPriceDisplay.writeToParcel(parcel, 0)
        parcel.writeInt(if (gstFlag) 1 else 0)
        parcel.writeInt(modifiers.size)
        modifiers.forEach { modifiers -> modifiers.writeToParcel(parcel, 0) }
        parcel.writeInt(if (firstSubscriptionFlag) 1 else 0)
        // A marker int comes before the optional metadata. A 1 means a ChargeMetaData follows, and
        // a 0 means nothing follows, so the reader yields null.
        if (chargeMetaData != null) {
            parcel.writeInt(1)
            chargeMetaData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable framework looks up a field with that
     * name to rebuild objects.
     */
    companion object CREATOR : Parcelable.Creator<Charge> {
        override fun createFromParcel(parcel: Parcel): Charge {
            return Charge(parcel)
        }

        override fun newArray(size: Int): Array<Charge?> {
            return arrayOfNulls(size)
        }
    }
}
