/*
 * Holds an optional payment method and an optional alert. Each is parcelled as a 1 or 0 presence
 * flag, followed by that object's own data when the flag is 1.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class UpdatedPaymentMethodsDetails(val paymentMethod: PaymentMethods?, val alert: Alert?) :
        Parcelable {
    /**
     * The flags are read in write order, payment method first and then alert. For example, a null
     * method with an alert present reads 0, then 1 and the alert's data.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it != 0) PaymentMethods.CREATOR.createFromParcel(parcel) else null },
            parcel.readInt().let { if (it != 0) Alert.CREATOR.createFromParcel(parcel) else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentMethod?.let {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        alert?.let {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatedPaymentMethodsDetails> {
        override fun createFromParcel(parcel: Parcel): UpdatedPaymentMethodsDetails {
            return UpdatedPaymentMethodsDetails(parcel)
        }

        override fun newArray(size: Int): Array<UpdatedPaymentMethodsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
