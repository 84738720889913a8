/*
 * Carries two flags from the in-flight order lookup, with fixed cache lifetimes and a cache key
 * made by appending a fixed path to the base URL.
 */
package com.symetia.android.myt.services.model

import android.text.format.DateUtils
import app.cache.CacheableResponse

data class InflightOrderStatusResponse(
    val assetExists: Boolean,
    val pendingOrderExists: Boolean
) : CacheableResponse() {
    override val longCacheTime: Long
        get() = 30L * DateUtils.DAY_IN_MILLIS
    override val shortCacheTime: Long
        get() = DateUtils.HOUR_IN_MILLIS

    companion object {
        fun createCacheKey(baseUrl: String): String =
            "$baseUrl/presentation/v1/example-app/order-management/inflight-order"
    }
}
