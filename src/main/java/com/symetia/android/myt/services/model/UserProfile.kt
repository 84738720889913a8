/*
 * Carries a user's contact details and customer accounts and lets them pass through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so the two must change together. Each nested account and the home
 * address write and read their own records inline, in the middle of the profile's own fields. The
 * platform calls the CREATOR companion to rebuild a profile, and it delegates to the Parcel
 * constructor.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class UserProfile(
    val contactUUID: String,
    val customerAccounts: List<UserProfileCustomerAccount> = emptyList(),
    val emailID: String?,
    val emailVerified: Boolean?,
    val mobilePhone: String?,
    val mobilePhoneVerified: Boolean?,
    val homeAddress: HomeAddress?,
    val homePhone: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag; the account list by its size.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<UserProfileCustomerAccount>().apply {
            // The loop reads as many account records as writeToParcel counted: a stored 2 adds two
            // accounts and leaves the parcel positioned at emailID.
            var count = parcel.readInt()
            while (count != 0) {
                add(UserProfileCustomerAccount.CREATOR.createFromParcel(parcel))
                count--
            }
        },
        parcel.readString(),
        with(parcel) { if (readInt() == 0) null else readInt() != 0 },
        parcel.readString(),
        with(parcel) { if (readInt() == 0) null else readInt() != 0 },
        if (parcel.readInt() != 0) HomeAddress.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactUUID)
        parcel.writeInt(customerAccounts.size)
        for (account in customerAccounts) {
            account.writeToParcel(parcel, 0)
        }
        parcel.writeString(emailID)
        // A null Boolean writes a single 0, true writes 1 then 1, and false writes 1 then 0, which
        // matches the one or two readInt calls in the constructor.
        emailVerified?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(mobilePhone)
        mobilePhoneVerified?.also {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        homeAddress?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(homePhone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    /** The profile's first customer account. */
    fun getCustomerAccount(): UserProfileCustomerAccount? = customerAccounts.firstOrNull()

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile = UserProfile(parcel)

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }
}
