/*
 * Parcels a payment method entry in the same way as PaymentMethod: strings in declared order, then
 * 1/0 flags ahead of the optional CreditCard and BankAccount, then display and a nullable default
 * marker. The reader and writer must keep exactly the same sequence.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethods(
    val type: String,
    val tid: String?,
    val methodType: String,
    val externalId: String,
    val method: String,
    val creditCard: CreditCard?,
    val bankAccount: BankAccount?,
    val display: String?,
    val isDefault: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(tid)
        parcel.writeString(methodType)
        parcel.writeString(externalId)
        parcel.writeString(method)
        if (creditCard != null) {
            parcel.writeInt(1)
            creditCard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (bankAccount != null) {
            parcel.writeInt(1)
            bankAccount.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(display)
        // A nullable Boolean takes two ints: a presence flag, then the value. For example, null
        // writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (isDefault != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(parcel: Parcel): PaymentMethods {
            // Reads in write order. For the last argument it reads a presence int, and only if
            // that is non-zero it reads a second int as the value, so a stored null comes back as
            // null rather than false.
            return PaymentMethods(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) CreditCard.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) BankAccount.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<PaymentMethods?> {
            return arrayOfNulls(size)
        }
    }
}
