/*
 * Holds the step-up method names read from the JSON key stepupMethods and moves them between
 * Android components as a Parcelable. writeToParcel and createFromParcel must use the same layout:
 * a presence flag, then the size, then each string in list order.
 */
package com.symetia.android.myt.services.model.mfa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MfaStepUpMethodInfoMap(
    @SerializedName("stepupMethods")
    val mfaStepUpMethods: ArrayList<String>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null list is written as a single 0, and a present list as 1 followed by its contents.
        // An empty list writes 1 then 0 and reads back as an empty list, not as null.
        mfaStepUpMethods?.let { mfaMethodsList ->
            writeInt(1)
            writeInt(mfaMethodsList.size)
            mfaMethodsList.forEach {
                writeString(it)
            }
        } ?: run {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MfaStepUpMethodInfoMap> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MfaStepUpMethodInfoMap = with(parcel) {
            if (readInt() != 0) {
                // Example: a two-element list was written as 1, 2 and two strings, so this reads
                // size 2 and then exactly two strings.
                val mfaMethodsList = readInt().let { size ->
                    ArrayList<String?>(size).apply {
                        repeat(size) {
                            add(readString())
                        }
                    }
                }
                // Entries are taken as read, without a null check
                MfaStepUpMethodInfoMap(mfaMethodsList as ArrayList<String>)
            } else {
                MfaStepUpMethodInfoMap(null)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<MfaStepUpMethodInfoMap>(size)
    }
}
