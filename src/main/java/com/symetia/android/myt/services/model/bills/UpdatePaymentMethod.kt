/*
 * Holds a payment method, a payment nonce, optional device data and an optional vault flag, and
 * parcels them in one fixed field order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class UpdatePaymentMethod(
    val method : String,
    val paymentNonce: String,
    val deviceData : String?,
    val createVault: Boolean? = false
) : Parcelable {
    /**
     * The fields are read in the order writeToParcel writes them. The first two use !!, so a null
     * string in either slot throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(paymentNonce)
        parcel.writeString(deviceData)
        // A presence flag comes before the value so that null can be restored: true writes 1 then
        // 1, and null writes a single 0.
        createVault?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatePaymentMethod> {
        override fun createFromParcel(parcel: Parcel) = UpdatePaymentMethod(parcel)
        override fun newArray(size: Int) : Array<UpdatePaymentMethod?> = arrayOfNulls(size)
    }
}
