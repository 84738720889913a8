/*
 * Carries a titled block of legal text with its type. It is Parcelable: header, type and text are
 * written in a fixed order, and createFromParcel reads them back in that order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class LegalDescription(
    val header: String,
    val legalDescriptionType: String,
    val text: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(legalDescriptionType)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<LegalDescription> {
        override fun createFromParcel(parcel: Parcel): LegalDescription {
            // All three fields are non-null, so each read is asserted with !!, which throws if a
            // null string was stored.
            return LegalDescription(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LegalDescription?> {
            return arrayOfNulls(size)
        }
    }
}
