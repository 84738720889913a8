/*
 * Describes one upcoming payment as a Parcelable value: payment date, total and overdue state with
 * display forms, plus charges and invoices.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Charges can't be null, while invoices, payment method and the waived and on-hold flags may be
 * null.
 */
@Parcelize
data class UpcomingPayments(
    val isOverdue: Boolean,
    val paymentDate: String,
    val totalAmount: Double,
    val paymentDateDisplay: PaymentDateDisplay,
    val overdueDate: String?,
    val overdueDateDisplay: PaymentDateDisplay?,
    val totalAmountDisplay: NetPriceDisplay?,
    val paymentMethod: PaymentMethod?,
    val chargesWaived: Boolean?,
    val chargesOnHold: Boolean?,
    val charges: List<SubscriptionCharge>,
    val invoices: List<Invoice>?,
    val type: String?
) : Parcelable
