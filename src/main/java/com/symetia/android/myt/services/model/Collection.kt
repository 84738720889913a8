package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One nickname of a service or an account: id is the service or account id, value the nickname.
 */
data class Collection(
    val id: String,
    val value: String?,
    val serviceType: String?,
    val assetType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(serviceType)
        parcel.writeString(assetType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel) =
            Collection(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Collection?> = arrayOfNulls(size)
    }
}
