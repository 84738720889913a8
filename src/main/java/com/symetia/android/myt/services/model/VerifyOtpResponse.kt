/*
 * Holds a token result that can pass through a Parcel, with fields read in the order they are
 * written.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class VerifyOtpResponse(
    val l2Token: String,
    val tokenType: String,
    val expiresIn: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(l2Token)
        parcel.writeString(tokenType)
        parcel.writeLong(expiresIn)
    }

    override fun describeContents(): Int = 0

    /**
     * Treats expiresIn as epoch seconds and reports that a refresh is needed within 120 seconds of
     * it: with now at 1000 and expiresIn at 1100, 1120 > 1100 gives true.
     */
    fun isNeedsL2TokenRefresh() = (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 120) > expiresIn

    companion object CREATOR : Parcelable.Creator<VerifyOtpResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpResponse {
            return VerifyOtpResponse(parcel)
        }

        override fun newArray(size: Int): Array<VerifyOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
