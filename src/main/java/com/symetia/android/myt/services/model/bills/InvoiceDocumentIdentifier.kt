/*
 * Wraps a single identifier string so it can pass through an Android Parcel; writeToParcel writes
 * the string, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class InvoiceDocumentIdentifier(
    val identifier: String
) : Parcelable {
    /**
     * The !! makes reading throw an exception if the parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceDocumentIdentifier> {
        override fun createFromParcel(parcel: Parcel): InvoiceDocumentIdentifier {
            return InvoiceDocumentIdentifier(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceDocumentIdentifier?> {
            return arrayOfNulls(size)
        }
    }
}
