/*
 * Bundles an invoice document's message, bill type, identifier, metadata, page count and url for
 * passing through an Android Parcel. writeToParcel and the Parcel constructor handle the six
 * fields in one fixed order, and an int presence flag comes before each nested object.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class InvoiceDocumentReference(
    val message: String?,
    val billType: String?,
    val invoiceDocumentIdentifier: InvoiceDocumentIdentifier?,
    val metaData: MetaData?,
    val numberOfPages: String,
    val url: String
) : Parcelable {
    /**
     * The last two reads use !!, so a parcel holding null for numberOfPages or url throws instead
     * of building an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) InvoiceDocumentIdentifier.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) MetaData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(billType)
        if (invoiceDocumentIdentifier != null) {
            parcel.writeInt(1)
            invoiceDocumentIdentifier.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (metaData != null) {
            parcel.writeInt(1)
            metaData.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // These strings are written after both nested objects, so any change in those objects'
        // parcel layout shifts where these two strings are read.
        parcel.writeString(numberOfPages)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceDocumentReference> {
        override fun createFromParcel(parcel: Parcel): InvoiceDocumentReference {
            return InvoiceDocumentReference(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceDocumentReference?> {
            return arrayOfNulls(size)
        }
    }
}
