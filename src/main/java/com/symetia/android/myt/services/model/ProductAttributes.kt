/*
 * Passes three nullable strings (serial number, payment mode and service id) through a Parcel,
 * written and read back in that fixed order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ProductAttributes(val serialNumber: String?, val paymentMode: String?, val serviceId: String?) : Parcelable {

    /**
     * All three fields are strings, so a change of order here or in writeToParcel would put values
     * into the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(paymentMode)
        parcel.writeString(serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAttributes> {
        override fun createFromParcel(parcel: Parcel): ProductAttributes {
            return ProductAttributes(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
