/*
 * Moves an alert's optional title, message and metadata through a Parcel. The nested metadata is
 * written inline after an int presence flag. It is rebuilt through MetaDataObject's own CREATOR.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class Alert(
    val title: String?,
    val message: String?,
    val metaData: MetaDataObject?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        // Presence flag followed by the nested object's own fields
        if (metaData != null) {
            parcel.writeInt(1)
            metaData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Alert> {
            // Title and message may be null and pass through as they are. The flag is read before
            // any metadata fields. A 0 yields null metaData and reads nothing further.
            override fun createFromParcel(parcel: Parcel) = Alert(
                parcel.readString(),
                parcel.readString(),
                metaData = if (parcel.readInt() != 0) MetaDataObject.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<Alert?> = arrayOfNulls(size)
        }

    }
}
