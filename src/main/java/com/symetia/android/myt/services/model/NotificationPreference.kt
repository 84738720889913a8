/*
 * Holds the notification channel a customer account chose for a service, and flattens it into an
 * Android Parcel as three strings in field order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationPreference(
    val serviceId: String,
    val notificationChannel: String,
    val customerAccountUuid: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(notificationChannel)
        parcel.writeString(customerAccountUuid)
    }

    companion object CREATOR : Parcelable.Creator<NotificationPreference> {
        override fun createFromParcel(parcel: Parcel): NotificationPreference {
            // Reads the strings back in the order writeToParcel wrote them, and the !! throws if
            // any read yields null.
            return NotificationPreference(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationPreference?> {
            return arrayOfNulls(size)
        }
    }
}
