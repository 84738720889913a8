/*
 * Wraps one UpdatePaymentMethod and parcels it by handing all the work to that class, with no
 * bytes of its own.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class UpdatePaymentMethodRequest(val paymentMethod : UpdatePaymentMethod) : Parcelable {
    /**
     * There is no null flag here, so this only reads parcels shaped like those writeToParcel below
     * produces.
     */
    private constructor(parcel: Parcel) : this(
        UpdatePaymentMethod.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentMethod.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatePaymentMethodRequest> {
        override fun createFromParcel(parcel: Parcel): UpdatePaymentMethodRequest {
            return UpdatePaymentMethodRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePaymentMethodRequest?> {
            return arrayOfNulls(size)
        }
    }
}
