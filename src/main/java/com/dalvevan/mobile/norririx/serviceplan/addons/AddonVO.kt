/*
 * Parcelable value object for an add-on entry, holding resource ids for its layout, icon, message
 * texts and animation, along with its title, links, names and type. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order. Booleans travel as the ints 1
 * or 0 and are read back by comparing against 0. isSymetiaTv compares the type with a single fixed
 * string.
 */
package com.dalvevan.mobile.norririx.serviceplan.addons

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model holding the details of an add-on, such as its layout id, icon and title.
 */
data class AddonVO(
        val layoutId: Int,
        val icon: Int,
        val title: String,
        val enableActionButton: Boolean,
        val addonMessage: Int,
        val actionButtonText: Int,
        val url: String,
        val subscriptionName: String,
        val isActive: Boolean,
        val availableAddOnMessage: Int = 0,
        val animation: Int = -1,
        val ssoOffersUrl: String = "",
        val offersName: String,
        val type: String) : Parcelable {

    /**
     * This write order is the parcel format, so any new field must be written and read at the same
     * position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(layoutId)
        parcel.writeInt(icon)
        parcel.writeString(title)
        // true is written as 1 and false as 0.
        parcel.writeInt(if (enableActionButton) 1 else 0)
        parcel.writeInt(addonMessage)
        parcel.writeInt(actionButtonText)
        parcel.writeString(url)
        parcel.writeString(subscriptionName)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(availableAddOnMessage)
        // The default of -1 is written unchanged and reads back as -1.
        parcel.writeInt(animation)
        parcel.writeString(ssoOffersUrl)
        parcel.writeString(offersName)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because every field is an int or a string, and none is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun isSymetiaTv(): Boolean = type == "SYMETIA_TV"

    companion object CREATOR : Parcelable.Creator<AddonVO> {
        override fun createFromParcel(parcel: Parcel): AddonVO {
            // Reads mirror the write order exactly. Every string field is non-null by type, so
            // each readString()!! holds for parcels produced by writeToParcel.
            return AddonVO(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        /**
         * Creates a typed array for the framework whose entries all start as null.
         */
        override fun newArray(size: Int): Array<AddonVO?> {
            return arrayOfNulls(size)
        }
    }
}
