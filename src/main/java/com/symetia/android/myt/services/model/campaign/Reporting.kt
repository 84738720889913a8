/*
 * Holds the product, business and variant fields used for reporting, with platform the only
 * mutable one. It is parceled as nine strings in declaration order, and the reading constructor
 * must keep that exact order because the strings carry no field names.
 */
package com.symetia.android.myt.services.model.campaign

import android.os.Parcel
import android.os.Parcelable

data class Reporting(
        val product: String,
        val productStream: String,
        val productSubstream: String,
        val businessUnit: String?,
        val businessObjective: String?,
        val personalisationType: String?,
        val taskID: String,
        val variation: String,
        var platform: String) : Parcelable {

    /**
     * The three business and personalisation fields may come back null; the other six use !! and
     * throw if a null was written. Swapping any two reads would silently put values into the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product)
        parcel.writeString(productStream)
        parcel.writeString(productSubstream)
        parcel.writeString(businessUnit)
        parcel.writeString(businessObjective)
        parcel.writeString(personalisationType)
        parcel.writeString(taskID)
        parcel.writeString(variation)
        // Written last because platform is the last value the constructor reads.
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reporting> = object : Parcelable.Creator<Reporting> {
            override fun createFromParcel(parcel: Parcel): Reporting {
                return Reporting(parcel)
            }

            override fun newArray(size: Int): Array<Reporting?> {
                return arrayOfNulls(size)
            }
        }
    }

}
