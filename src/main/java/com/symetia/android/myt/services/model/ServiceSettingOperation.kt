/*
 * Describes a single setting change as an operation, type and value, with the operation defaulting
 * to replace. It parcels the three strings in that order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceSettingOperation(
        val operation: String="replace",
        val type:String,
        val value:String

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(operation)
        parcel.writeString(type)
        parcel.writeString(value)
    }
    companion object CREATOR : Parcelable.Creator<ServiceSettingOperation> {
        override fun createFromParcel(parcel: Parcel): ServiceSettingOperation {
            // Reads back in write order. All three fields are non-null, so parcels from
            // writeToParcel satisfy each !!.
            return ServiceSettingOperation(
                    parcel.readString()!!,parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServiceSettingOperation?> {
            return arrayOfNulls(size)
        }
    }
}
