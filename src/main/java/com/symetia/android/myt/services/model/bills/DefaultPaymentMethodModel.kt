/*
 * Carries a nullable tid, a default flag and an optional Alert, and writes them to a Parcel in a
 * fixed order that the Parcel constructor reads back.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class DefaultPaymentMethodModel(
    val tid: String?,
    val isDefault: Boolean,
    val alert: Alert?
): Parcelable {
    /**
     * Reads in the order writeToParcel writes. The flag is stored as an int, so any non-zero value
     * means true. A 0 marker means no Alert follows.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt() != 0,
        if (source.readInt() == 0) null else Alert.CREATOR.createFromParcel(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tid)
        writeInt((if (isDefault) 1 else 0))
        if (alert == null) {
            writeInt(0)
        } else {
            writeInt(1)
            alert.writeToParcel(this, 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DefaultPaymentMethodModel> {
        override fun createFromParcel(source: Parcel): DefaultPaymentMethodModel = DefaultPaymentMethodModel(source)
        override fun newArray(size: Int): Array<DefaultPaymentMethodModel?> = arrayOfNulls(size)
    }
}
