/*
 * Holds a token, its type and an expiry in seconds, carries them through an Android Parcel, and
 * reports whether that expiry is within ten seconds of now.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class SingleShotAuthResponse(
    val l1Token: String,
    val tokenType: String,
    val expiresIn: Long
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. The !! makes a null string in
     * the parcel throw rather than build the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(l1Token)
        parcel.writeString(tokenType)
        parcel.writeLong(expiresIn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingleShotAuthResponse> {
        override fun createFromParcel(parcel: Parcel): SingleShotAuthResponse {
            return SingleShotAuthResponse(parcel)
        }

        override fun newArray(size: Int): Array<SingleShotAuthResponse?> {
            return arrayOfNulls(size)
        }
    }

    val isNeedsTokenRefresh: Boolean
        get() {
            val nowInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val threshold =
                10L // Set the number of seconds you want to consider before actual expiry
            // Example: now 1000 and expiresIn 1005 gives 1010 > 1005, so a refresh is reported.
            // With expiresIn 1010 it is not, because the test is strict.
            val nowWithBufferInSeconds = nowInSeconds + threshold
            return nowWithBufferInSeconds > expiresIn
        }
}
