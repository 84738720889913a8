/*
 * Parcelable promotional offer whose fields may all be null, carrying the expiry date as a
 * serialized Date and the two texts as strings.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PromoOffer(val expiryDate: Date?,
                      val message: String?,
                      val title: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // writeSerializable accepts null, so a missing expiry date round-trips as null.
            parcel.writeSerializable(expiryDate)
            parcel.writeString(message)
            parcel.writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromoOffer> {
        override fun createFromParcel(parcel: Parcel): PromoOffer {
            // Cast to Date? keeps null expiry dates; read order matches the write order.
            return PromoOffer(parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PromoOffer?> {
            return arrayOfNulls(size)
        }
    }
}
