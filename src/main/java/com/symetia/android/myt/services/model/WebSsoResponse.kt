/*
 * Wraps a single URL so that it can pass through a Parcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class WebSsoResponse(
    val url: String
) : Parcelable {
    /**
     * The URL is required, so a null string read from the parcel throws instead of building a
     * response.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebSsoResponse> {
        override fun createFromParcel(parcel: Parcel): WebSsoResponse {
            return WebSsoResponse(parcel)
        }

        override fun newArray(size: Int): Array<WebSsoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
