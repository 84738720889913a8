/*
 * Holds an account's payment history grouped by month and serves as both a cacheable response and
 * a Parcelable. writeToParcel emits the account id, then a count, then each month entry. Creator
 * reads them back in that order and delegates each entry to PaymentTransactionsByMonth.CREATOR.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse

import com.symetia.android.myt.services.model.bills.PaymentHistoryQueryParam.ACCOUNTUUID
import com.symetia.android.myt.services.model.bills.PaymentHistoryQueryParam.CACHE_PARAM
import com.symetia.android.myt.services.util.NetworkUtil

import java.util.concurrent.TimeUnit

data class PaymentHistoryDetails(
    val accountUuid: String,
    val paymentTransactionsByMonths: List<PaymentTransactionsByMonth>
) : CacheableResponse(),
    Parcelable {
    /**
     * 30 days is 2,592,000,000 ms, and the one-hour short time is 3,600,000 ms.
     */
    override val longCacheTime: Long
        get() = TimeUnit.DAYS.toMillis(30)
    override val shortCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        // list size first, then each entry
        parcel.writeInt(paymentTransactionsByMonths.size)
        for (item in paymentTransactionsByMonths) {
            item.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<PaymentHistoryDetails> {
        override fun createFromParcel(parcel: Parcel) =
            PaymentHistoryDetails(
                parcel.readString()!!,
                mutableListOf<PaymentTransactionsByMonth>().apply {
                    // The count read first fixes how many entries follow; a count of zero yields
                    // an empty list and reads nothing more.
                    parcel.readInt().let { size ->
                        for (i in 0 until size) {
                            add(
                                PaymentTransactionsByMonth.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<PaymentHistoryDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentHistoryDetails> = Creator()

        fun empty() = PaymentHistoryDetails("", listOf())

        /**
         * Only the account id and cache parameter go into the key, so other query entries such as
         * dates do not split the cache. Both keys must be present in queryMap, or !! throws.
         */
        fun createCacheKey(baseUrl: String, queryMap: HashMap<String, String>): String {
            return NetworkUtil.buildUrlWithParams(
                url = baseUrl + "/presentation/v1/mytelstra-mobile/payments/payments-history",
                map = hashMapOf(
                    ACCOUNTUUID to queryMap[ACCOUNTUUID]!!,
                    CACHE_PARAM to queryMap[CACHE_PARAM]!!
                )
            )
        }
    }
}
