/*
 * Holds three strings and passes them through a Parcel in the order jwt, expires, b2c_uid; CREATOR
 * reads them back in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

class JwtToken(
    val jwt: String,
    val expires: String,
    val b2c_uid: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jwt)
        parcel.writeString(expires)
        parcel.writeString(b2c_uid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JwtToken> = object : Parcelable.Creator<JwtToken> {
            override fun createFromParcel(parcel: Parcel): JwtToken {
                // Each read uses !!, so a null in any slot throws NullPointerException instead of
                // building a token.
                return JwtToken(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<JwtToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
