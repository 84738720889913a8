/*
 * Wraps an optional list of orders as a cacheable, parcelable response, answers whether a given
 * customer has an in-progress non-legacy order, and builds the request URL used as its cache key.
 * The Parcel constructor and writeToParcel must keep the same field order. CREATOR hands each
 * parcel read to that constructor.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil

data class OrderCollections(val orders: List<Order>?) : CacheableResponse(), Parcelable {

    /**
     * Returns true only if some order has customerId equal to cac, is not legacy and has status
     * exactly "IN_PROGRESS". A null or empty list gives false.
     */
    fun getPendingOrderStatus(cac: String): Boolean {
        return orders
            ?.any { it.customerId == cac && !it.isLegacy && it.orderStatus == "IN_PROGRESS" }
            ?: false
    }

    /**
     * One hour here, while the long cache time below is 30 days.
     */
    override val shortCacheTime: Long
        get() = DateUtils.HOUR_IN_MILLIS

    override val longCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS * 30

    // Nullable list: presence flag, then size and items
    constructor(source: Parcel) : this(
        orders = if (source.readInt() != 0) {
            val size = source.readInt()
            ArrayList<Order>(size).apply {
                repeat(size) { add(Order.CREATOR.createFromParcel(source)) }
            }
        } else {
            null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (orders != null) {
            writeInt(1)
            writeInt(orders.size)
            orders.forEach { it.writeToParcel(this, 0) }
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCollections> = object : Parcelable.Creator<OrderCollections> {
            override fun createFromParcel(source: Parcel): OrderCollections {
                return OrderCollections(source)
            }

            override fun newArray(size: Int): Array<OrderCollections?> {
                return arrayOfNulls(size)
            }
        }

        const val PARAM_FOR_LEGACY = "includeLegacy"
        const val ACCOUNT_UUID = "accountUuid"
        const val CUSTOMER_ACCOUNT_ID = "customerAccountId"

        /**
         * The includeLegacy parameter is added only when isLegacy is true, and the id parameter
         * only when ids is non-empty. For example, ids ["a", "b"] with ByCac adds
         * customerAccountId with value "a,b", while any other type puts the same value under
         * accountUuid.
         */
        fun createCacheKey(baseUrl: String, ids: List<String>, orderApiType: OrderApiType, isLegacy: Boolean = false) = NetworkUtil.buildUrlWithParams(
            baseUrl + "/presentation/v1/mytelstra-mobile/order-management/orders",
            hashMapOf<String, String>().apply {
                if (isLegacy) {
                    put(PARAM_FOR_LEGACY, isLegacy.toString())
                }
                if (ids.isNotEmpty()) {
                    put(
                        if (orderApiType == OrderApiType.ByCac) {
                            CUSTOMER_ACCOUNT_ID
                        } else {
                            ACCOUNT_UUID
                        }, ids.joinToString(",")
                    )
                }
            },
        )
    }
}
