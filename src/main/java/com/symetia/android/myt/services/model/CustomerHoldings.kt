/*
 * Provides a date check that tells whether a moment lies from now up to a given number of hours
 * ahead, and a cacheable, parcelable list of customer holdings. Each nested CustomerHolding is
 * written by its own writeToParcel and read back through CustomerHolding.CREATOR, in the same
 * order, after a user type and a count. The companion builds a cache key from a base URL, a
 * sub-path and an optional cac query parameter, and supplies an empty instance.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Returns true when this date is now or later by at most offeredHour hours, counted in whole hours
 * and minutes; past dates give false. Because the final test is status in 0..offeredHour, an
 * offeredHour of 0 gives false even for the current moment.
 */
fun Date.getFortyEightHoursDiff(offeredHour: Long): Boolean {
    val CURRENT_DATE = Calendar.getInstance().time
    val result = this.compareTo(CURRENT_DATE)
    // 1 when the date counts as within offeredHour hours from now, -1 otherwise
    var status = 1L
    if (result != 0) {
        if (this.after(CURRENT_DATE)) {
            val diffInMillis: Long = this.time - CURRENT_DATE.time
            val diff = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            // These are the minutes left over after the whole hours: 47h30m ahead gives diff 47
            // and remMinutes 30. Seconds are truncated, so 48h0m30s counts as exactly 48 hours.
            val remMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) - TimeUnit.HOURS.toMinutes(diff)
            // With offeredHour 48, a date 48h10m ahead has diff 48 and remMinutes 10, so it lands
            // outside the window.
            status = if (diff == offeredHour && remMinutes > 0) {
                -1L // More than offeredHour hours
            } else {
                if ((diff in 0 until offeredHour && remMinutes >= 0) || (diff == offeredHour && remMinutes <= 0)) {
                    1L // Between 0 hrs to offeredHour
                } else {
                    -1L // More than offeredHour hours
                }
            }
        } else {
            status = -1L // Less than 0 hrs / past date
        }
    }
    // status is only ever 1 or -1, so this is true just for 1, and only when offeredHour is at
    // least 1.
    return status in 0..offeredHour
}

data class CustomerHoldings(
    val userType: String,
    val customerHoldings : List<CustomerHolding>
) : CacheableResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userType)
        parcel.writeInt(customerHoldings.size)
        for (holding in customerHoldings) {
            holding.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holdings use a one-hour short cache time and a 30-day long cache time, as defined by the
     * CacheableResponse contract.
     */
    override val shortCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(1)

    override val longCacheTime: Long
        get() = TimeUnit.DAYS.toMillis(30)

    class Creator : Parcelable.Creator<CustomerHoldings> {

        override fun createFromParcel(parcel: Parcel): CustomerHoldings {
            val userType = parcel.readString()!!
            val size = parcel.readInt()
            val customerHoldings = ArrayList<CustomerHolding>(size)
            repeat(size) {
                customerHoldings.add(CustomerHolding.CREATOR.createFromParcel(parcel))
            }
            return CustomerHoldings(userType, customerHoldings)
        }

        override fun newArray(size: Int): Array<CustomerHoldings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerHoldings> = Creator()

        /**
         * Without cac, the key is plain baseUrl + subUrl. With cac, the key is that URL carrying a
         * cac query parameter, and it falls back to the bare URL if buildUrlWithParams returns
         * null.
         */
        fun createCacheKey(baseUrl: String, subUrl: String, cac: String? = null) : String {
            var cacheKey = baseUrl + subUrl
            val arguments = HashMap<String, String>()
            if (cac != null) {
                arguments["cac"] = cac
                val urlWithParams = NetworkUtil.buildUrlWithParams(cacheKey, arguments)
                cacheKey = urlWithParams ?: cacheKey
            }
            return cacheKey
        }

        /**
         * Placeholder with an empty userType and no holdings.
         */
        fun empty(): CustomerHoldings = CustomerHoldings("", emptyList())
    }
}
