/*
 * Parcels one feedback name/value pair as two strings, in declaration order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class FeedbackItem(
    val name: String = "FEEDBACK_ABOUT",
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackItem> {
        override fun createFromParcel(parcel: Parcel): FeedbackItem {
            // Restoring passes in the parcelled name, so the FEEDBACK_ABOUT default applies only
            // when code builds an item without a name. A null string here would throw.
            return FeedbackItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FeedbackItem?> {
            return arrayOfNulls(size)
        }
    }
}
