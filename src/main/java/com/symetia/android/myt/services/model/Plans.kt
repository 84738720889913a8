/*
 * Parcels one plan's id, name, short and long descriptions and a current-plan flag. Writing and
 * reading follow one fixed order, because a Parcel is read back by position.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Plans(
    val planId: String,
    val planName: String,
    val description: String,
    val longDescription: String,
    val currentPlan: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Plans> {
            override fun createFromParcel(parcel: Parcel): Plans {
                // All four strings are non-null properties, so !! assumes writeToParcel wrote each
                // one; a null here throws NullPointerException during unparceling.
                val planId = parcel.readString()!!
                val planName = parcel.readString()!!
                val description = parcel.readString()!!
                val longDescription = parcel.readString()!!
                val currentPlan = parcel.readInt() != 0
                return Plans(
                    planId,
                    planName,
                    description,
                    longDescription,
                    currentPlan,
                )
            }

            override fun newArray(size: Int): Array<Plans?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planId)
        parcel.writeString(planName)
        parcel.writeString(description)
        parcel.writeString(longDescription)
        // The flag is stored as 1 or 0; createFromParcel maps any nonzero int back to true.
        parcel.writeInt(if (currentPlan) 1 else 0)
    }
}
