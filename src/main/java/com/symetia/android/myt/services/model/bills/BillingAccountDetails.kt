/*
 * Wraps a list of account details as a cacheable response that can also travel in a Parcel.
 * Parceling writes the count and then each entry, and the parcel constructor reads the same layout
 * back. createCacheKey builds its key from the base URL, the fixed billing-accounts path and the
 * query map.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

/**
 * Response object for Billing Account details API.
 */
data class BillingAccountDetails(
    val accountDetails: List<AccountDetails>
) : CacheableResponse(), Parcelable {

    // The list is parcelled as its size followed by each entry
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<AccountDetails>(size).apply {
                repeat(size) { add(AccountDetails.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountDetails.size)
        accountDetails.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    /**
     * 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
     */
    override val longCacheTime get() = 30 * 24 * 60 * 60 * 1000L

    /**
     * One hour in milliseconds, which is 3,600,000.
     */
    override val shortCacheTime get() = 60 * 60 * 1000L

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BillingAccountDetails> = object : Parcelable.Creator<BillingAccountDetails> {
            override fun createFromParcel(parcel: Parcel): BillingAccountDetails {
                return BillingAccountDetails(parcel)
            }

            override fun newArray(size: Int): Array<BillingAccountDetails?> {
                return arrayOfNulls(size)
            }
        }

        fun createCacheKey(
            baseUrl: String,
            queryMap: HashMap<String, String>
        ): String = NetworkUtil.buildUrlWithParams(
            "$baseUrl/presentation/v1/mytelstra-mobile/billing/billing-accounts",
            queryMap
        )
    }
}
