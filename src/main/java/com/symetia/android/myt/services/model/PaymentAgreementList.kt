/*
 * Pairs a payment agreement id with an optional PaymentMethods object and writes both to a Parcel.
 * The creator reads them back in the order they were written.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.model.bills.PaymentMethods

data class PaymentAgreementList(
    val paymentAgreementId: String?,
    val paymentMethod: PaymentMethods?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(paymentAgreementId)
        // A leading int marks whether PaymentMethods follows. 0 means null and nothing more is
        // written. 1 is followed by that object's own parcel data.
        paymentMethod?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentAgreementList> {

        override fun createFromParcel(parcel: Parcel): PaymentAgreementList {
            return PaymentAgreementList(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { PaymentMethods.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PaymentAgreementList?> = arrayOfNulls(size)
    }
}
