/*
 * A parcelable snapshot of an account's balances: the current, optional total and overdue
 * displays, the raw overdue amount, the bill due date and three display flags. CREATOR and
 * writeToParcel must handle the fields in identical order, because a Parcel is read back
 * positionally.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AccountBalanceSummary(
    val currentBalanceDisplay: BillingAmountDisplay,
    val totalBalanceDisplay: BillingAmountDisplay?,
    val overdueAmount: Double,
    val overdueAmountDisplay: BillingAmountDisplay,
    val billDueDate: Date,
    val showBillDueDate: Boolean,
    val showOverdueMessage: Boolean,
    val eligibleForPtpStatus: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountBalanceSummary> =
            object : Parcelable.Creator<AccountBalanceSummary> {
                override fun createFromParcel(parcel: Parcel): AccountBalanceSummary =
                    AccountBalanceSummary(
                        BillingAmountDisplay.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) BillingAmountDisplay.CREATOR.createFromParcel(parcel) else null,
                        parcel.readDouble(),
                        BillingAmountDisplay.CREATOR.createFromParcel(parcel),
                        parcel.readSerializable() as Date,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<AccountBalanceSummary?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentBalanceDisplay.writeToParcel(parcel, 0)
        // Writes the presence marker that createFromParcel checks before reading the total
        // display.
        parcel.writeInt(if (totalBalanceDisplay == null) 0 else 1)
        totalBalanceDisplay?.writeToParcel(parcel, 0)
        parcel.writeDouble(overdueAmount)
        overdueAmountDisplay.writeToParcel(parcel, 0)
        // Each write here pairs in position with a read in createFromParcel, so changing one
        // requires changing the other.
        parcel.writeSerializable(billDueDate)
        parcel.writeInt(if (showBillDueDate) 1 else 0)
        parcel.writeInt(if (showOverdueMessage) 1 else 0)
        parcel.writeInt(if (eligibleForPtpStatus) 1 else 0)
    }
}
