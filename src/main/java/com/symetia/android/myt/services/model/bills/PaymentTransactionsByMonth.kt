/*
 * Groups one month's payment transactions with that month's total and its display form. The second
 * constructor builds an entry that carries only a view type and a message, with zero or empty
 * values in every data field. The Parcel round trip follows the same pattern as
 * PaymentTransaction: fields are written in a fixed order, and transactions are written as a count
 * followed by each transaction's own parceled form.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentTransactionsByMonth(
    val displayTotalAmount: Boolean,
    val month: String,
    val monthlyTotalAmount: Double,
    val monthlyTotalAmountDisplay: MonthlyTotalAmountDisplay,
    val paymentTransactions: List<PaymentTransaction>,
    val year: String,
    val viewType: String? = "loaded",
    val message: String
    ) : Parcelable {

    /**
     * Only viewType is read without a non-null assertion, which matches its nullable type; every
     * other string read throws if null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!, parcel.readDouble(), MonthlyTotalAmountDisplay.CREATOR.createFromParcel(parcel),
        kotlin.run {
            // Transactions are written as a count followed by each transaction
            val count = parcel.readInt()
            val transactions = ArrayList<PaymentTransaction>(count)
            repeat(count) { transactions.add(PaymentTransaction.CREATOR.createFromParcel(parcel)) }
            transactions
        },
        parcel.readString()!!, parcel.readString(), parcel.readString()!!
    )

    //Constructor for viewType
    constructor(viewType: String, message: String = "") : this(
        false,
        "",
        0.0,
        MonthlyTotalAmountDisplay("", "", false, ""),
        emptyList(),
        "",
        viewType,
        message
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (displayTotalAmount) 1 else 0)
        parcel.writeString(month)
        parcel.writeDouble(monthlyTotalAmount)
        monthlyTotalAmountDisplay.writeToParcel(parcel, 0)
        // Writes the count before the transactions, matching the run block in the parcel
        // constructor that reads this count first.
        parcel.writeInt(paymentTransactions.size)
        for (transaction in paymentTransactions) {
            transaction.writeToParcel(parcel, 0)
        }
        parcel.writeString(year)
        parcel.writeString(viewType)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTransactionsByMonth> {
        override fun createFromParcel(parcel: Parcel): PaymentTransactionsByMonth {
            return PaymentTransactionsByMonth(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTransactionsByMonth?> {
            return arrayOfNulls(size)
        }
    }
}
