/*
 * Carries an account's identifiers through a Parcel as three strings in a fixed order.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class MultiAccountData(val accountUuid: String, val groupById: String, val serviceIds: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.accountUuid)
        parcel.writeString(this.groupById)
        parcel.writeString(this.serviceIds)
    }

    class Creator : android.os.Parcelable.Creator<MultiAccountData> {
        override fun createFromParcel(parcel: Parcel): MultiAccountData {
            // The first two reads are asserted non-null to match their types, while serviceIds may
            // come back null.
            return MultiAccountData(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<MultiAccountData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<MultiAccountData> = Creator()
    }
}
