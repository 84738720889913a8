/*
 * Holds an account's id, rolledSum, status, tier, optional Points and enrolment eligibility, and
 * converts it to and from an Android Parcel. writeToParcel and createFromParcel must handle the
 * same fields in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Account(
    val id: String,
    val rolledSum: Double,
    val status: String,
    val tier: String,
    val points: Points? = null,
    val isEligibleToBeEnrolled: Boolean
) : Parcelable {
    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Account, which
     * Android's Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()) {
                    // A leading int of 0 means points was null. Any other value means a Points
                    // record follows inline, which matches the 0 or 1 marker that writeToParcel
                    // writes.
                    0 -> null
                    else -> Points.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeDouble(rolledSum)
            writeString(status)
            writeString(tier)
            when (points) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    points.writeToParcel(dest, 0)
                }
            }
            writeInt((if (isEligibleToBeEnrolled) 1 else 0))
        }
    }

    override fun describeContents() = 0
}
