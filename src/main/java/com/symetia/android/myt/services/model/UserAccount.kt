/*
 * Holds a user's name, AppAuth authorization state, active and saved flags and an optional token,
 * and carries them through an Android Parcel. The auth state is written as its JSON string and
 * rebuilt on read. The bearer token and tdiLinked lookups both read the last token response from
 * that state.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.auth0.android.jwt.JWT
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse

const val USER_ACCOUNT_TABLE_NAME = "user_account"

private const val USERNAME_PLACEHOLDER = "My Example ID"
private const val KEY_GIVEN_NAME: String = "given_name"

/**
 * Encapsulates authentication data for a user. It also contains the [userName].
 */
data class UserAccount(
    val userName: String,
    val authState: AuthState? = null,
    val activeState: Boolean,
    val authToken: String? = null,
    val savedUser:Boolean = false
) : Parcelable {
    /**
     * Joins the token type and access token with a space. With no token response, both parts
     * format as the text null, giving "null null".
     */
    fun getBearerToken(): String = String.format(
        "%s %s",
        getTokenResponse()?.tokenType,
        getTokenResponse()?.accessToken
    )

    /**
     * Returns null when there is no token response or its idToken is null.
     */
    fun getTdiLinked(): Boolean? = getTokenResponse()?.idToken?.let {
        // Decodes the ID token and reads its tdiLinked claim as a boolean.
        JWT(
            it
        ).getClaim("tdiLinked").asBoolean()
    }

    fun getTokenResponse(): TokenResponse? = authState?.lastTokenResponse

    /**
     * A null user name reads back as an empty string, and each int of 1 reads back as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString()?.let { AuthState.jsonDeserialize(it) },
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(userName)
        parcel?.writeString(authState?.jsonSerializeString())
        parcel?.writeInt(if (activeState) 1 else 0)
        parcel?.writeString(authToken)
        parcel?.writeInt(if (savedUser) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserAccount> {
        override fun createFromParcel(parcel: Parcel): UserAccount = UserAccount(parcel)

        override fun newArray(size: Int): Array<UserAccount?> = arrayOfNulls(size)
    }
}
