/*
 * Instalment progress with an optional remaining payout amount, made Parcelable so it can travel
 * inside a Bundle or Intent. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: int, int, then a nullable string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Repayment(
    val totalInstalments: Int,
    val paidInstalments: Int,
    val remainingPayoutAmount: String?
) : Parcelable {
    /**
     * The write order here is the read order in createFromParcel, so reordering one side breaks
     * decoding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalInstalments)
        parcel.writeInt(paidInstalments)
        parcel.writeString(remainingPayoutAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Repayment> {
        override fun createFromParcel(parcel: Parcel): Repayment {
            // A null remainingPayoutAmount written as a null string reads back as null.
            return Repayment(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Repayment?> {
            return arrayOfNulls(size)
        }
    }
}
