/*
 * Carries a promise-to-pay record (optional due amount and its display, installment amount and
 * display, installment and offer dates, and status) across a Parcel. The two optional values each
 * get a leading 1 or 0 flag, and the required ones are written bare. createFromParcel reads them
 * in the same order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PromiseToPay(
        val dueAmount: Double?,
        val dueAmountDisplay: BillingAmountDisplay?,
        val installmentAmount: Double,
        val installmentAmountDisplay: BillingAmountDisplay,
        val installmentDate: Date,
        val offerCreatedDate: Date,
        val promiseToPayStatus: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null due amount writes just 0; otherwise it writes 1 followed by the double, so 12.5
        // becomes 1, 12.5.
        dueAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        dueAmountDisplay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(installmentAmount)
        installmentAmountDisplay.writeToParcel(parcel, 0)
        // Dates go through Java serialization. The reader casts each one back with as Date, which
        // throws if that slot does not hold a non-null Date.
        parcel.writeSerializable(installmentDate)
        parcel.writeSerializable(offerCreatedDate)
        parcel.writeString(promiseToPayStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PromiseToPay> {
        override fun createFromParcel(parcel: Parcel): PromiseToPay {
            return PromiseToPay(
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) BillingAmountDisplay.CREATOR.createFromParcel(parcel) else null,
                    parcel.readDouble(),
                    BillingAmountDisplay.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromiseToPay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromiseToPay> = PromiseToPay.Creator()
    }
}
