/*
 * Describes a document's page size unit, size and size type. The three strings are written to a
 * Parcel in the order that createFromParcel reads them.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class MetaData(
    val documentPageSizeUnit: String,
    val documentSize: String?,
    val invoiceDocumentSizeType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentPageSizeUnit)
        parcel.writeString(documentSize)
        parcel.writeString(invoiceDocumentSizeType)
    }

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            // Only documentSize is nullable, so its read alone skips the !! assertion; the other
            // two throw on null.
            return MetaData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }
}
