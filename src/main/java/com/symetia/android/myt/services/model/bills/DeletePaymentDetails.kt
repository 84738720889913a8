/*
 * Holds a tid, an optional Alert, a nullable default flag and a default account. It writes them to
 * a Parcel in that order, and the Parcel constructor reads them back the same way.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class DeletePaymentDetails(
    val tid: String?,
    val alert: Alert?,
    val isDefault: Boolean?,
    val defaultAccount: String?
): Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else Alert.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tid)
        if (alert == null) {
            writeInt(0)
        } else {
            writeInt(1)
            alert.writeToParcel(this, 0)
        }
        // The nullable Boolean takes two ints: a presence marker, then 1 or 0. This keeps null,
        // false and true apart; false writes 1 then 0.
        if (isDefault == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isDefault) 1 else 0)
        }
        writeString(defaultAccount)
    }

    companion object CREATOR : Parcelable.Creator<DeletePaymentDetails> {
        override fun createFromParcel(source: Parcel): DeletePaymentDetails = DeletePaymentDetails(source)
        override fun newArray(size: Int): Array<DeletePaymentDetails?> = arrayOfNulls(size)
    }
}
