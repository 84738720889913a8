/*
 * Holds PayPal and Braintree checkout settings and lets them travel between Android components as
 * a Parcel. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them, so adding, removing or reordering a property means changing both together. The CREATOR
 * companion is the entry point Android uses to rebuild instances and typed arrays.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Paypal(
        val displayName: String,
        val clientId: String,
        val privacyUrl: String,
        val userAgreementUrl: String,
        val baseUrl: String,
        val assetsUrl: String,
        val directBaseUrl: String,
        val allowHttp: Boolean,
        val environmentNoNetwork: Boolean,
        val environment: String,
        val unvettedMerchant: Boolean,
        val braintreeClientId: String,
        val billingAgreementsEnabled: Boolean,
        val merchantAccountId: String,
        val currencyIsoCode: String
) : Parcelable {
    /**
     * Each string is read with !!, so a null string at any position throws NullPointerException
     * instead of producing an object. Booleans come back true for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(clientId)
        parcel.writeString(privacyUrl)
        parcel.writeString(userAgreementUrl)
        parcel.writeString(baseUrl)
        parcel.writeString(assetsUrl)
        parcel.writeString(directBaseUrl)
        // Booleans are stored as ints in the same slots the constructor reads with != 0. For
        // example, allowHttp = false writes 0 and reads back as false.
        parcel.writeInt(if (allowHttp) 1 else 0)
        parcel.writeInt(if (environmentNoNetwork) 1 else 0)
        parcel.writeString(environment)
        parcel.writeInt(if (unvettedMerchant) 1 else 0)
        parcel.writeString(braintreeClientId)
        parcel.writeInt(if (billingAgreementsEnabled) 1 else 0)
        parcel.writeString(merchantAccountId)
        parcel.writeString(currencyIsoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this companion up by the name CREATOR to unparcel Paypal values. newArray(3)
     * returns an array of three nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Paypal> {
        override fun createFromParcel(parcel: Parcel): Paypal {
            return Paypal(parcel)
        }

        override fun newArray(size: Int): Array<Paypal?> {
            return arrayOfNulls(size)
        }
    }
}
