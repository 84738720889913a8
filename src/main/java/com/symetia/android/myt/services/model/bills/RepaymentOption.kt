/*
 * Describes a repayment plan by installment counts, an optional remaining count with its text, and
 * a monthly amount, and moves it through an Android Parcel. The reading constructor must consume
 * values in exactly the order that writeToParcel produces them.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class RepaymentOption(
    val totalInstallments: Int,
    val remainingInstallments: Int?,
    val remainingInstallmentText: String?,
    val installmentsCompleted: Int,
    val monthlyRoAmount: Double
) : Parcelable {
    /**
     * Reads the marker first and the count only when the marker is nonzero, so a 0 leaves the next
     * value for the text field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { status ->
            if (status != 0) parcel.readInt() else null
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalInstallments)
        // A present value is preceded by a 1 marker; a missing one is written as a single 0.
        parcel.writeInt(remainingInstallments?.let {
            // Runs while the argument is being computed, so the 1 lands before the value; five
            // remaining installments are written as 1, 5.
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeString(remainingInstallmentText)
        parcel.writeInt(installmentsCompleted)
        parcel.writeDouble(monthlyRoAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RepaymentOption> {
            override fun createFromParcel(parcel: Parcel): RepaymentOption {
                return RepaymentOption(parcel)
            }

            override fun newArray(size: Int): Array<RepaymentOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
