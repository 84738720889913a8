/*
 * Parcelable promotion detail holding display texts, a recharge count and an expiry date kept as
 * text; fields are written and read strictly in declaration order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Promotions(val title: String,
                      val quantity: String,
                      val unit: String,
                      val message: String,
                      val recharges: Int,
                      val promotionExpiryDate: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            parcel.writeString(title)
            parcel.writeString(quantity)
            parcel.writeString(unit)
            parcel.writeString(message)
            // The only int, written fifth; the reader must call readInt at that same position.
            parcel.writeInt(recharges)
            parcel.writeString(promotionExpiryDate)
        }
    }

    companion object CREATOR : Parcelable.Creator<Promotions> {
        override fun createFromParcel(parcel: Parcel): Promotions {
            // Each read mirrors writeToParcel's order, e.g. the fifth value read is the int
            // recharges.
            return Promotions(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Promotions?> {
            return arrayOfNulls(size)
        }
    }
}
