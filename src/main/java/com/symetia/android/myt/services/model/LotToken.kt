/*
 * Holds the three string fields of a token and makes them Parcelable. writeToParcel and CREATOR
 * must agree on the field order, authorizationToken, eventHubUrl, expiryTimestamp, because the
 * parcel stores no field names.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LotToken(val authorizationToken: String,
                    val eventHubUrl: String,
                    val expiryTimestamp: String): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(authorizationToken)
            writeString(eventHubUrl)
            writeString(expiryTimestamp)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LotToken> = object : Parcelable.Creator<LotToken> {
            override fun createFromParcel(`in`: Parcel): LotToken {
                // Reads happen in argument order and match the write order; readString() returning
                // null fails at !!.
                return LotToken(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<LotToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
