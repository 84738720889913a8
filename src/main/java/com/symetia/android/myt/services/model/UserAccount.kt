package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import c.f.a.a.d
import r0.a.a.b
import r0.a.a.w

/**
 * Encapsulates authentication data for a user. It also contains the [userName].
 */
data class UserAccount(
    val userName: String,
    val authState: b? = null,
    val activeState: Boolean,
    val authToken: String? = null,
    val savedUser:Boolean = false
) : Parcelable {
    /**
     * With no token response, both arguments are null and the result is "null null".
     */
    fun getBearerToken(): String = String.format(
        "%s %s",
        getTokenResponse()?.c_4,
        getTokenResponse()?.d
    )

    /**
     * Returns null when there is no token response or its f is null.
     */
    fun getTdiLinked(): Boolean? = getTokenResponse()?.f?.let {
        d(
            it
        ).c("tdiLinked").b()
    }

    fun getTokenResponse(): w? = authState?.e

    /**
     * Reads in the order writeToParcel writes. A null userName becomes an empty string, and a null
     * serialized authState stays null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString()?.let { b.c(it) },
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt() == 1
    )

    /**
     * A null parcel makes every write a no-op.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(userName)
        parcel?.writeString(authState?.d())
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
