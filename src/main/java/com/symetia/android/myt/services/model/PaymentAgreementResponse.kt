/*
 * Cacheable response listing a customer account's payment agreements, which can also be sent
 * through a Parcel. The list is written as a count followed by each item's fields inline, with no
 * per-item null markers. The companion adds an empty instance and a cache key built from a fixed
 * path and a query map.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.concurrent.TimeUnit

data class PaymentAgreementResponse(
    val customerAccountId: String,
    val paymentAgreements: List<PaymentAgreementList>
) : CacheableResponse(), Parcelable {
    // The list is stored as its size followed by each item written directly
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<PaymentAgreementList>(count).apply {
                // Reads exactly `count` items in write order. A count of 0 gives an empty list,
                // and any mismatch with writeToParcel shifts every later read.
                repeat(count) { add(PaymentAgreementList.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(customerAccountId)
        // The size goes first so the constructor knows how many items to read.
        writeInt(paymentAgreements.size)
        paymentAgreements.forEach { it.writeToParcel(this, 0) }
    }

    override fun describeContents() = 0
    /**
     * One hour is 3,600,000 ms and 30 days is 2,592,000,000 ms, which fits in a Long.
     */
    override val shortCacheTime = TimeUnit.HOURS.toMillis(1)
    override val longCacheTime = TimeUnit.DAYS.toMillis(30)

    companion object CREATOR : Parcelable.Creator<PaymentAgreementResponse> {
        override fun createFromParcel(parcel: Parcel) = PaymentAgreementResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PaymentAgreementResponse>(size)

        fun empty() = PaymentAgreementResponse("", listOf())

        fun createCacheKey(baseUrl: String, queryMap: HashMap<String, String>): String {
            // This is a plain string rather than a template, so `{paymentAgreementId}` stays
            // literal. The key varies only with baseUrl and the query map.
            val url =
                "${baseUrl}/presentation/v1/mytelstra-mobile/payments/payment-agreements/{paymentAgreementId}"
            return NetworkUtil.buildUrlWithParams(url, queryMap)
        }
    }
}
