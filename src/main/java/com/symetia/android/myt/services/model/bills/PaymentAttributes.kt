/*
 * Bundles a payment error code and reason with an optional PaymentMethods value for parcelling. A
 * presence marker lets the nullable nested object round-trip.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentAttributes(
    val errorCode: Int,
    val errorReason: String?,
    val paymentMethod: PaymentMethods?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(errorReason)
        // The 1 or 0 marker comes before the nested object's data. This tells createFromParcel
        // whether to hand the following data to PaymentMethods.CREATOR or to yield null.
        if (paymentMethod != null) {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentAttributes> {
        override fun createFromParcel(parcel: Parcel): PaymentAttributes {
            return PaymentAttributes(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) PaymentMethods.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PaymentAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
