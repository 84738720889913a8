/*
 * A cacheable, parcelable response that holds a single phone string. Its cache key is built from a
 * fixed inspect path with no query parameters.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import app.cache.CacheableResponse

import com.symetia.android.myt.services.util.NetworkUtil

import java.util.concurrent.TimeUnit

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MsisdnInspectResponse(val phone: String) : CacheableResponse(), Parcelable {

    companion object {
        fun createCacheKey(baseUrl: String): String {
            val urlParam = baseUrl + "/presentation/v1/mytelstra-mobile-msisdn/msisdn-inspect"
            // An empty parameter map still routes the key through NetworkUtil.buildUrlWithParams,
            // the same builder MobileDataUsage uses for its keys.
            return NetworkUtil.buildUrlWithParams(
                urlParam,
                HashMap())
        }
    }

    override val longCacheTime: Long
        get() = TimeUnit.MINUTES.toMillis(5)

    override val shortCacheTime: Long
        get() = TimeUnit.MINUTES.toMillis(5)
}
