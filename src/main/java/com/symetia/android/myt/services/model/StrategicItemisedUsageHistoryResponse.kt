/*
 * Wraps an itemised usage history so it can be cached and sent through a Parcel. createCacheKey
 * picks the prepaid or postpaid endpoint from paymentType, stores that choice in the shared
 * isPrepaid flag and adds request fields as query parameters. shortCacheTime reads that flag, so
 * it reflects the latest createCacheKey call, not this instance's own request. Parcelling
 * delegates both ways to the wrapped history.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse

import com.symetia.android.myt.services.util.NetworkUtil

import java.util.Calendar
import java.util.Date

data class StrategicItemisedUsageHistoryResponse(val strategicUsageHistory: StrategicItemisedUsageHistory) :
    CacheableResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrategicItemisedUsageHistoryResponse> = Creator()

        /**
         * Only accountUuid, serviceId, startDate, usageGroup and pageNumber go into the key, so
         * requests that differ only in endDate, label, source or other fields share one key.
         */
        fun createCacheKey(
            baseUrl: String,
            strategicItemisedUsageHistoryRequest: StrategicItemisedUsageHistoryRequest
        ): String {
            val params = HashMap<String, String>()
            val url: String = if (strategicItemisedUsageHistoryRequest.paymentType == PREPAID) {
                isPrepaid = true
                baseUrl + "/presentation/v1/sample-mobile/strategic-prepaid/usage-history/itemised"
            } else {
                isPrepaid = false
                baseUrl + "/presentation/v1/sample-mobile/strategic-postpaid/usage-history/itemised"
            }
            params["accountUuid"] = strategicItemisedUsageHistoryRequest.accountUuid
            params["serviceId"] = strategicItemisedUsageHistoryRequest.serviceId
            params["startDate"] = strategicItemisedUsageHistoryRequest.startDate
            params["usageGroup"] = strategicItemisedUsageHistoryRequest.usageGroup.name
            params["pageNumber"] = strategicItemisedUsageHistoryRequest.pageNumber
            return NetworkUtil.buildUrlWithParams(url, params)
        }

        const val PREPAID: String = "prepaid"
        /**
         * Held in the companion, so one value is shared by every instance and is overwritten on
         * each createCacheKey call.
         */
        var isPrepaid = false
    }

    class Creator : Parcelable.Creator<StrategicItemisedUsageHistoryResponse> {
        /**
         * Reads the layout that writeToParcel produces, which is exactly the wrapped history's own
         * layout.
         */
        override fun createFromParcel(parcel: Parcel): StrategicItemisedUsageHistoryResponse {
            return StrategicItemisedUsageHistoryResponse(
                StrategicItemisedUsageHistory.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<StrategicItemisedUsageHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override val shortCacheTime: Long
        get() {
            // The longer time applies only to a prepaid key whose last event is outside the
            // current month. Postpaid, or prepaid with a last event this month, gives the shorter
            // time, and the longer value is 30 times the shorter.
            return if (!isCurrentMonthResponse() && isPrepaid)
                2592000000L
            else
                86400000L
        }
    override val longCacheTime: Long
        get() = 2592000000L

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        strategicUsageHistory.writeToParcel(parcel, 0)
    }

    // True when the last usage event falls within the current calendar month.
    private fun isCurrentMonthResponse(): Boolean {
        // The bounds are the first day at 00:00:00.000 and the last day at 23:59:59.999 of today's
        // month in the default time zone. If today is the 15th of a 30-day month, a last event on
        // day 30 counts and one on the previous month's last day does not. An empty history
        // returns false.
        val calendar = Calendar.getInstance()
        val usageHistoryResponse: List<ItemisedUsageHistory>? =
            if (strategicUsageHistory.usageHistory.isEmpty()) null else strategicUsageHistory.usageHistory
        if (usageHistoryResponse != null) {
            calendar.time = Date()
            calendar[Calendar.DATE] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val startDate = calendar.time
            val endDate = usageHistoryResponse.last().eventDateAndTime.time
            calendar.time = Date()
            calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            val currentDate = calendar.time

            return startDate.time <= endDate && endDate <= currentDate.time
        }
        return false
    }
}
