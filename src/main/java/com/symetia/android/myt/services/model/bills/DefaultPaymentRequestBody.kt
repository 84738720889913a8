/*
 * Holds one account UUID and moves it through a Parcel as a single string.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class DefaultPaymentRequestBody(
    val accountUuid: String
): Parcelable {
    /**
     * The !! throws a NullPointerException if the Parcel holds a null string at this position, so
     * the field stays non-null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accountUuid)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DefaultPaymentRequestBody> {
        override fun createFromParcel(source: Parcel): DefaultPaymentRequestBody = DefaultPaymentRequestBody(source)
        override fun newArray(size: Int): Array<DefaultPaymentRequestBody?> = arrayOfNulls(size)
    }
}
