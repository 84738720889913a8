/*
 * Serializes a price display as three strings and an int-encoded boolean. Modifiers writes and
 * reads it inline through this CREATOR.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class NetPriceDisplay(val centsValue: String, val dollarValue: String, val negative: Boolean, val valueInDollar: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.centsValue)
        parcel.writeString(this.dollarValue)
        // The boolean goes out as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (this.negative) 1 else 0)
        parcel.writeString(this.valueInDollar)
    }

    class Creator : android.os.Parcelable.Creator<NetPriceDisplay> {
        override fun createFromParcel(parcel: Parcel): NetPriceDisplay {
            // The reads mirror the write order exactly, and a null in any string position throws
            // through !! instead of producing a partly filled object.
            return NetPriceDisplay(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NetPriceDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<NetPriceDisplay> = Creator()
    }
}
