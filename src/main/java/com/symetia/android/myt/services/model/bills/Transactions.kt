/*
 * Holds one bill transaction's due date, amount and charge attributes, each field nullable, with
 * display forms for the date and amount.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Transactions(
    val paymentDueDate: String?,
    val paymentDueDateDisplay: PaymentDateDisplay?,
    val amount: Double?,
    val amountDisplay: AmountDisplay?,
    val chargeAttributes: ChargeAttributes?
) : Parcelable
