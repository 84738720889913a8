/*
 * Holds an optional next action and its date, both as strings. They pass through a Parcel, written
 * and read in the same order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class MetaDataObject(val nextAction: String?, val nextActionDate: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextAction)
        parcel.writeString(nextActionDate)
    }

    companion object CREATOR : Parcelable.Creator<MetaDataObject> {
        override fun createFromParcel(parcel: Parcel): MetaDataObject {
            // Both reads accept null, so an object with either field unset rebuilds without error.
            return MetaDataObject(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MetaDataObject?> {
            return arrayOfNulls(size)
        }
    }
}
