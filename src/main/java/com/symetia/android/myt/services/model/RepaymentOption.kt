/*
 * Like Repayment, but tied to an assetReferenceId, and Parcelable with the order string, int, int,
 * nullable string. It is a plain class, not a data class, so equals compares references.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

class RepaymentOption(
    val assetReferenceId: String,
    val totalInstalments: Int,
    val paidInstalments: Int,
    val remainingPayoutAmount: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetReferenceId)
        parcel.writeInt(totalInstalments)
        parcel.writeInt(paidInstalments)
        parcel.writeString(remainingPayoutAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepaymentOption> {
        override fun createFromParcel(parcel: Parcel): RepaymentOption {
            // The asset id is non-null in the constructor, so a null read here throws a
            // NullPointerException.
            return RepaymentOption(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RepaymentOption?> {
            return arrayOfNulls(size)
        }
    }
}
