/*
 * Holds one money amount as display strings plus a sign flag. It is parcelled as three strings and
 * an int in a fixed order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs

data class BillingAmountDisplay(
        val centsValue:String,
        val dollarValue:String,
        val negative:Boolean,
        val valueInDollar:String
): Parcelable {
    /** The value as a number: valueInDollar, negated when negative is set. */
    val amount: Double?
        get() = valueInDollar.toDoubleOrNull()?.let { if (negative) -it else it }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    /**
     * The write order here must match the parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(centsValue)
        parcel.writeString(dollarValue)
        parcel.writeInt(if (negative) 1 else 0)
        parcel.writeString(valueInDollar)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strips commas before parsing, so "1,234.50" with negative set gives -1234.5. -abs keeps the
     * result negative even if the string already has a minus sign. Throws NumberFormatException on
     * non-numeric text, whereas the amount property returns null.
     */
    fun getAmount():Double {
        var dollar = valueInDollar.replace(",","")
        var fAmount = dollar.toDouble()
        return if(negative) {
            -abs(fAmount)
        } else {
            fAmount
        }
    }

    companion object CREATOR : Parcelable.Creator<BillingAmountDisplay> {
        override fun createFromParcel(parcel: Parcel): BillingAmountDisplay {
            return BillingAmountDisplay(parcel)
        }

        override fun newArray(size: Int): Array<BillingAmountDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
