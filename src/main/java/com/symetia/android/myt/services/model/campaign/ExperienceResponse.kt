/*
 * Maps string keys to lists of campaign data that may contain null entries, and supplies cache
 * lifetimes and a cache-key builder for the response cache base class. Parceling writes the entry
 * count, then for each entry its key and list size. Each item then gets a 1/0 presence flag
 * followed by the item itself, and the reading constructor mirrors that order exactly.
 */
package com.symetia.android.myt.services.model.campaign

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import java.util.ArrayList
import java.util.LinkedHashMap

data class ExperienceResponse(val experienceResponseMap: Map<String, List<CampaignData?>>) : CacheableResponse(), Parcelable {

    override val shortCacheTime: Long get() {
        // Thirty minutes, that is 1,800,000 ms.
        return DateUtils.MINUTE_IN_MILLIS * 30
    }

    override val longCacheTime: Long get() {
        // Two days, that is 172,800,000 ms.
        return DateUtils.DAY_IN_MILLIS * 2
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val map = LinkedHashMap<String, List<CampaignData?>>(size)
            repeat(size) {
                val key = parcel.readString()!!
                val listSize = parcel.readInt()
                val list = ArrayList<CampaignData?>(listSize)
                repeat(listSize) {
                    // Null entries keep their place in the list because each slot carries its own
                    // flag.
                    list.add(if (parcel.readInt() != 0) parcelableCreator<CampaignData>().createFromParcel(parcel) else null)
                }
                map[key] = list
            }
            map
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(experienceResponseMap.size)
        for ((key, list) in experienceResponseMap) {
            parcel.writeString(key)
            parcel.writeInt(list.size)
            for (campaignData in list) {
                if (campaignData != null) {
                    parcel.writeInt(1)
                    campaignData.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceResponse> = object : Parcelable.Creator<ExperienceResponse> {
            override fun createFromParcel(parcel: Parcel): ExperienceResponse {
                return ExperienceResponse(parcel)
            }

            override fun newArray(size: Int): Array<ExperienceResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun createCacheKey(userAccountId: String, viewPoint: String,
                           serviceId: String, cacTierType: String): String {
            // Plain concatenation with no separator: "u1", "home", "s9" and "gold" give
            // "u1homes9gold".
            return userAccountId + viewPoint + serviceId + cacTierType
        }
    }
}
