/*
 * Writes four display fields of a monthly total to a Parcel and reads them back in the same order,
 * carrying the boolean as an int.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class MonthlyTotalAmountDisplay(val centsValue: String, val dollarValue: String, val negative: Boolean, 
        val valueInDollar: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.centsValue)
        parcel.writeString(this.dollarValue)
        // The flag goes out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (this.negative) 1 else 0)
        parcel.writeString(this.valueInDollar)
    }

    class Creator : android.os.Parcelable.Creator<MonthlyTotalAmountDisplay> {
        override fun createFromParcel(parcel: Parcel): MonthlyTotalAmountDisplay {
            // The !! asserts make a null string read from the parcel throw NullPointerException,
            // since all three string fields are non-null.
            return MonthlyTotalAmountDisplay(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MonthlyTotalAmountDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MonthlyTotalAmountDisplay> = Creator()
    }
}
