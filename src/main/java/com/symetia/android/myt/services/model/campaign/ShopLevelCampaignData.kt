/*
 * Carries a single-service flag and CTA copy for shop-level campaigns, and parcels them as an int
 * followed by a string.
 */
package com.symetia.android.myt.services.model.campaign

import android.os.Parcel
import android.os.Parcelable

/**
 * isSingleService defaults to false, so callers can pass only ctaCopy, by name.
 */
data class ShopLevelCampaignData(
    val isSingleService: Boolean = false,
    val ctaCopy: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the Boolean as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isSingleService) 1 else 0)
        parcel.writeString(ctaCopy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopLevelCampaignData> =
            object : Parcelable.Creator<ShopLevelCampaignData> {
                override fun createFromParcel(parcel: Parcel): ShopLevelCampaignData {
                    return ShopLevelCampaignData(parcel)
                }

                override fun newArray(size: Int): Array<ShopLevelCampaignData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
