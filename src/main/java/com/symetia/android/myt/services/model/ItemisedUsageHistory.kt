/*
 * Holds one itemised usage event and passes it through a Parcel as eight values written in
 * declaration order, which createFromParcel reads back in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ItemisedUsageHistory(
    val eventDateAndTime: Date,
    val usageCategory: String,
    val usageDisplay: String?,
    val calledPartyNumber: String?,
    val calledPartyLocation: String?,
    val chargeAmount: String?,
    val ratedQuantity: Int,
    val ratedDisplay: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Nullable strings go through writeString unchanged, and readString returns null for them, so
     * no presence flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(eventDateAndTime)
        parcel.writeString(usageCategory)
        parcel.writeString(usageDisplay)
        parcel.writeString(calledPartyNumber)
        parcel.writeString(calledPartyLocation)
        parcel.writeString(chargeAmount)
        // ratedQuantity is the only int, written between chargeAmount and ratedDisplay; its slot
        // must line up with readInt in the creator.
        parcel.writeInt(ratedQuantity)
        parcel.writeString(ratedDisplay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemisedUsageHistory> =
            object : Parcelable.Creator<ItemisedUsageHistory> {
                override fun createFromParcel(parcel: Parcel): ItemisedUsageHistory {
                    return ItemisedUsageHistory(
                        parcel.readSerializable() as Date,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ItemisedUsageHistory?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
