/*
 * Carries one payment line (amount, its display form, name, product instance id and type) through
 * an Android Parcel. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in that same order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentItem(
    val amount: Double,
    val amountDisplay: AmountDisplay,
    val name: String,
    val productInstanceId: String,
    val type: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        // AmountDisplay is written inline with no presence flag because the field is non-null, so
        // its bytes sit between amount and name.
        amountDisplay.writeToParcel(parcel, 0)
        parcel.writeString(name)
        parcel.writeString(productInstanceId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentItem> {
        override fun createFromParcel(
            parcel: Parcel
        ): PaymentItem {
            return PaymentItem(parcel.readDouble(), AmountDisplay.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(
            size: Int
        ): Array<PaymentItem?> {
            return arrayOfNulls(size)
        }
    }
}
