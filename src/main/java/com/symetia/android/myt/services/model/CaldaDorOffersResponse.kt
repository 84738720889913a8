/*
 * Wraps recharge offers as a cacheable, Parcelable response whose parcel form is just the nested
 * RechargeOffers record. The companion also builds the cache key from the base URL, the offers
 * path and the query map.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.concurrent.TimeUnit

data class CaldaDorOffersResponse(val rechargeOffers: RechargeOffers) : CacheableResponse(),
    Parcelable {

    companion object CREATOR : Parcelable.Creator<CaldaDorOffersResponse> {
        override fun createFromParcel(parcel: Parcel): CaldaDorOffersResponse {
            return CaldaDorOffersResponse(RechargeOffers.CREATOR.createFromParcel(parcel))
        }

        /**
         * The query map is handed over with the full offers path, so both feed into the key
         * string.
         */
        fun createCacheKey(baseUrl: String, queryMap: HashMap<String, String>): String {
            return NetworkUtil.buildUrlWithParams(
                "$baseUrl/presentation/v1/mytelstra-mobile/strategic-prepaid/caldador/offers",
                queryMap
            )
        }

        override fun newArray(size: Int): Array<CaldaDorOffersResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One hour, which is 3,600,000 ms.
     */
    override val shortCacheTime: Long get() {
        return TimeUnit.HOURS.toMillis(1)
    }

    /**
     * Thirty days, which is 2,592,000,000 ms; that is above the Int maximum, so Long is needed.
     */
    override val longCacheTime: Long get() {
        return TimeUnit.DAYS.toMillis(30)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rechargeOffers.writeToParcel(parcel, 0)
    }
}
