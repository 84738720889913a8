/*
 * Wraps a list of interaction results as a cacheable, parcelable response. createCacheKey turns
 * the base URL and customer ids into a query URL through NetworkUtil. writeToParcel stores the
 * list size and then each InteractionsResponse in turn, and Creator reads them back in that same
 * order, so both sides must change together.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class InteractionsApiResponse(
        val interactionsResponse: List<InteractionsResponse>
) : CacheableResponse(), Parcelable {

    /**
     * Sixty days, against one hour for the short time.
     */
    override val longCacheTime: Long
        get() = 60L * DateUtils.DAY_IN_MILLIS
    override val shortCacheTime: Long
        get() = DateUtils.HOUR_IN_MILLIS

    companion object {
        const val CUSTOMER_ID = "customerId"

        fun createCacheKey(baseUrl: String, customerIds: List<String>): String {
            val uri = baseUrl + "/presentation/v1/example-app/customer-interactions/interactions"
            val params = HashMap<String, String>()
            // All ids share one key, so they are joined into a single value
            customerIds.forEach {
                // Appends each id after a comma, so ["a","b","c"] becomes "a,b,c"; an empty list
                // leaves the map empty and passes no customerId.
                params[CUSTOMER_ID] = params[CUSTOMER_ID]?.let { prev -> "$prev,$it" } ?: it
            }
            return NetworkUtil.buildUrlWithParams(uri, params)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InteractionsApiResponse> = Creator()
    }

    class Creator : Parcelable.Creator<InteractionsApiResponse> {
        override fun createFromParcel(source: Parcel): InteractionsApiResponse {
            val list = mutableListOf<InteractionsResponse>()
            // Reads the count that writeToParcel writes first, then exactly that many nested
            // elements.
            repeat(source.readInt()) {
                list.add(InteractionsResponse.CREATOR.createFromParcel(source))
            }
            return InteractionsApiResponse(list)
        }

        override fun newArray(size: Int): Array<InteractionsApiResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Element count first, as read back by Creator
        dest.writeInt(interactionsResponse.size)
        interactionsResponse.forEach {
            it.writeToParcel(dest, 0)
        }
    }
}
