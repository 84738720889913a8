/*
 * Puts a person's id and two yes/no flags, opt-in and eligibility, into a Parcel and reads them
 * back in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Individual(
    val id: String,
    val optedIn: Boolean,
    val isEligible: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // Each boolean is written as 1 or 0 in the declared order, and the reader turns each
            // int back with != 0. So optedIn must stay before isEligible on both sides, or the two
            // flags swap.
            writeInt(if (optedIn) 1 else 0)
            writeInt(if (isEligible) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Individual> = object : Parcelable.Creator<Individual> {
            override fun createFromParcel(parcel: Parcel): Individual {
                return Individual(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Individual?> {
                return arrayOfNulls(size)
            }
        }
    }

}
