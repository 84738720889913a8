/*
 * Holds the token fields of an authentication reply, with Gson mapping the snake_case JSON keys
 * onto the properties, and lets the object travel in a Parcel. writeToParcel writes three strings
 * and then an int, and CREATOR reads them back in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AuthResponse> {
        override fun createFromParcel(parcel: Parcel): AuthResponse {
            // Values are read by position, so this order must match writeToParcel; a null string
            // in the parcel makes !! throw.
            return AuthResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
                )
        }

        override fun newArray(size: Int): Array<AuthResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(tokenType)
        parcel.writeInt(expiresIn)
    }
}
