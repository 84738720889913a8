/*
 * A cached response that holds MSISDN profiles, kept for one day as its short cache time and
 * thirty days as its long one. Its key is a fixed user-names path appended to the given URL.
 */
package com.symetia.android.myt.services.model

import android.text.format.DateUtils
import app.cache.CacheableResponse

data class MsisdnUserNamesResponse(val profile: List<MsisdnProfile>) : CacheableResponse() {

    override val shortCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS

    override val longCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS * 30

    companion object {
        fun createCacheKey(url: String): String {
            return url + "/presentation/v1/mytelstra-mobile-msisdn/dashboard/profile/user-names"
        }
    }
}
