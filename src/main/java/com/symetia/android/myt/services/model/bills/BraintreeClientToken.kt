/*
 * Carries a Braintree client token's configuration as a Parcelable, flattening the nested GraphQL,
 * Analytics and Paypal objects into the same Parcel. A Parcel stores no field names, so
 * writeToParcel and createFromParcel must list the fields in identical order. Each nested object's
 * CREATOR reads back exactly what its own writeToParcel put in between.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class BraintreeClientToken(
        val version: Int,
        val authorizationFingerprint: String,
        val configUrl: String,
        val graphQL: GraphQL,
        val challenges: List<String>,
        val environment: String,
        val clientApiUrl: String,
        val assetsUrl: String,
        val authUrl: String,
        val analytics: Analytics,
        val threeDSecureEnabled: Boolean,
        val paypalEnabled: Boolean,
        val paypal: Paypal,
        val merchantId: String,
        val venmo: String,
        val merchantAccountId: String ):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeString(authorizationFingerprint)
        parcel.writeString(configUrl)
        // The nested object is written inline rather than through writeParcelable, so no class
        // name is stored and the reader must call GraphQL.CREATOR directly at this position.
        graphQL.writeToParcel(parcel, 0)
        parcel.writeStringList(challenges)
        parcel.writeString(environment)
        parcel.writeString(clientApiUrl)
        parcel.writeString(assetsUrl)
        parcel.writeString(authUrl)
        analytics.writeToParcel(parcel, 0)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (threeDSecureEnabled) 1 else 0)
        parcel.writeInt(if (paypalEnabled) 1 else 0)
        paypal.writeToParcel(parcel, 0)
        parcel.writeString(merchantId)
        parcel.writeString(venmo)
        parcel.writeString(merchantAccountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BraintreeClientToken>{
        /**
         * Every string and the challenge list are asserted non-null with !!, so a parcel holding
         * null at any of those positions throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel) =
            BraintreeClientToken(
                    version = source.readInt(),
                    authorizationFingerprint = source.readString()!!,
                    configUrl = source.readString()!!,
                    graphQL = GraphQL.CREATOR.createFromParcel(source),
                    challenges = source.createStringArrayList()!!,
                    environment = source.readString()!!,
                    clientApiUrl = source.readString()!!,
                    assetsUrl = source.readString()!!,
                    authUrl = source.readString()!!,
                    analytics = Analytics.CREATOR.createFromParcel(source),
                    threeDSecureEnabled = source.readInt() != 0,
                    paypalEnabled = source.readInt() != 0,
                    paypal = Paypal.CREATOR.createFromParcel(source),
                    merchantId = source.readString()!!,
                    venmo = source.readString()!!,
                    merchantAccountId = source.readString()!! )
        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<BraintreeClientToken?> = arrayOfNulls(size)
    }
}
