/*
 * Holds a call-to-action's URL, type and copy. It moves them through an Android Parcel by writing
 * and reading the three strings in the same fixed order, and isValid decides whether the action
 * can be used.
 */
package com.symetia.android.myt.services.model.campaign

import android.os.Parcel
import android.os.Parcelable

data class Cta(
        val ctaUrl: String,
        val type: String,
        val ctaCopy: String) : Parcelable {

    /**
     * Reads the strings back in write order (URL, type, copy); a null string in the parcel makes
     * !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    fun isValid(): Boolean {
        // The type check is case-sensitive, so type "none" passes, while copy or a URL of only
        // spaces such as "  " fails.
        return ctaCopy.isNotBlank() && ctaUrl.isNotBlank() && type != "NONE"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaUrl)
        parcel.writeString(type)
        parcel.writeString(ctaCopy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cta> = object : Parcelable.Creator<Cta> {
            override fun createFromParcel(parcel: Parcel): Cta {
                return Cta(parcel)
            }

            override fun newArray(size: Int): Array<Cta?> {
                return arrayOfNulls(size)
            }
        }
    }

}
