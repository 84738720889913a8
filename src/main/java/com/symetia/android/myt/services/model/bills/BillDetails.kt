/*
 * Carries one bill's figures, dates, identifier and optional invoice document link as a
 * Parcelable. Each money amount is kept both as a Double and as a BillingAmountDisplay. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and each nullable
 * nested object is preceded by a 1 or 0 presence flag. pdfBillAvailabilityStatus combines the
 * availability flag with the invoice reference to decide whether a PDF can be offered.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BillDetails(
    val adjustments: Double,
    val adjustmentsDisplay: BillingAmountDisplay,
    val balanceForward: Double,
    val balanceForwardDisplay: BillingAmountDisplay,
    val balanceOutstanding: Double,
    val balanceOutstandingDisplay: BillingAmountDisplay,
    val billDate: Date,
    val billDueDate: Date,
    val billId: String,
    val billTotal: Double,
    val billTotalDisplay: BillingAmountDisplay,
    val newCharge: Double,
    val newChargeDisplay: BillingAmountDisplay?,
    val isPdfBillAvailable: Boolean,
    val invoiceDocumentReference: InvoiceDocumentReference?
) : Parcelable {
    /**
     * Reads fields back in write order, so a mismatch would shift every later value.
     * readString()!! and the Date casts throw if the parcel holds null there. A 0 flag yields null
     * for either optional object without reading a body.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        BillingAmountDisplay.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        BillingAmountDisplay.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        BillingAmountDisplay.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readDouble(),
        BillingAmountDisplay.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readInt().takeIf { it != 0 }?.let { BillingAmountDisplay.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { InvoiceDocumentReference.CREATOR.createFromParcel(parcel) },
    ) {

    }

    /**
     * True only when isPdfBillAvailable is set and the reference exists with a non-null
     * metaData.documentSize and a non-null invoiceDocumentIdentifier. For example, a flagged bill
     * whose reference lacks metadata reports false.
     */
    val pdfBillAvailabilityStatus: Boolean
        get() {
            return when {
                // If bill data indicates PDF is available
                isPdfBillAvailable -> {
                    // check if we have valid invoice document reference and metadata
                    invoiceDocumentReference?.metaData?.documentSize != null &&
                            invoiceDocumentReference.invoiceDocumentIdentifier != null
                }

                else -> false
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(adjustments)
        adjustmentsDisplay.writeToParcel(parcel, 0)
        parcel.writeDouble(balanceForward)
        balanceForwardDisplay.writeToParcel(parcel, 0)
        parcel.writeDouble(balanceOutstanding)
        balanceOutstandingDisplay.writeToParcel(parcel, 0)
        parcel.writeSerializable(billDate)
        parcel.writeSerializable(billDueDate)
        parcel.writeString(billId)
        parcel.writeDouble(billTotal)
        billTotalDisplay.writeToParcel(parcel, 0)
        parcel.writeDouble(newCharge)
        // Writes the flag 1 and then the body, or just 0. The constructor reads this int to know
        // whether a BillingAmountDisplay follows.
        if (newChargeDisplay != null) {
            parcel.writeInt(1)
            newChargeDisplay.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isPdfBillAvailable) 1 else 0)
        if (invoiceDocumentReference != null) {
            parcel.writeInt(1)
            invoiceDocumentReference.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillDetails> {
        override fun createFromParcel(parcel: Parcel): BillDetails {
            return BillDetails(parcel)
        }

        override fun newArray(size: Int): Array<BillDetails?> {
            return arrayOfNulls(size)
        }
    }
}
