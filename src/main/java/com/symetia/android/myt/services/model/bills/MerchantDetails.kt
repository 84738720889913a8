/*
 * Holds a merchant's name and ABN and writes them to a Parcel, so createFromParcel can rebuild the
 * object using the same field order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class MerchantDetails(
    val merchantName: String,
    val ABN: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantName)
        parcel.writeString(ABN)
    }

    companion object CREATOR : Parcelable.Creator<MerchantDetails> {
        override fun createFromParcel(parcel: Parcel): MerchantDetails {
            // Both reads use !!, so a null string in the Parcel throws instead of giving a null
            // field.
            return MerchantDetails(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MerchantDetails?> {
            return arrayOfNulls(size)
        }
    }
}
