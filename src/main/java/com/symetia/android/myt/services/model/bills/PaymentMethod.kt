/*
 * Flattens a payment method into a Parcel and rebuilds it, with writeToParcel and createFromParcel
 * sharing one fixed field order. Each nullable nested CreditCard or BankAccount is preceded by an
 * int flag of 1 or 0, which tells the reader whether to call that type's creator. Nullable strings
 * rely on the Parcel's own null handling.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethod(
    val tid: String,
    val methodType: String,
    val displayMPan: String,
    val externalId: String?,
    val logoLink: String,
    val method: String,
    val status: String,
    val expiryMonth: String,
    val expiryYear: String,
    val isExpired: Boolean,
    val creditCard: CreditCard?,
    val bankAccount: BankAccount?,
    val display: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tid)
        parcel.writeString(methodType)
        parcel.writeString(displayMPan)
        parcel.writeString(externalId)
        parcel.writeString(logoLink)
        parcel.writeString(method)
        parcel.writeString(status)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
        // The Boolean is stored as an int, 1 for true and 0 for false, and is read back as
        // readInt() != 0.
        parcel.writeInt(if (isExpired) 1 else 0)
        // Writes the flag 1 followed by the card's own fields, or just the flag 0.
        // createFromParcel reads this flag before deciding whether to parse a CreditCard, so both
        // sides must change together.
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
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            // The !! reads match the fields declared non-null; if a parcel held null in one of
            // those positions, the read would throw NullPointerException.
            return PaymentMethod(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) CreditCard.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) BankAccount.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
