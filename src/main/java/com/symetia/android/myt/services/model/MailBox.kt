/*
 * Makes a mailbox id and its primary flag Parcelable. The flag travels as an Int because
 * writeToParcel and CREATOR use writeInt and readInt for it.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class MailBox(
    val id: String, val isPrimary: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writes 1 for true and 0 for false. On reading, any value other than 0 becomes true.
        parcel.writeInt(if (isPrimary) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MailBox> = object : Parcelable.Creator<MailBox> {
            override fun createFromParcel(`in`: Parcel): MailBox {
                return MailBox(`in`.readString()!!, `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MailBox?> {
                return arrayOfNulls(size)
            }
        }
    }
}
