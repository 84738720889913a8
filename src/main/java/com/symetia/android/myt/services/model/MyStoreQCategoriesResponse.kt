/*
 * A cached, parcelable list of store categories, kept one day short and thirty days long. It is
 * keyed by a base URL plus a fixed unauthenticated categories path.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyStoreQCategoriesResponse(val categories: List<MyStoreQCategory>) : CacheableResponse(), Parcelable {

    override val shortCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS

    override val longCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS * 30

    companion object {
        /**
         * This is plain concatenation, so a trailing slash on baseUrl gives a double slash and a
         * different key.
         */
        fun createCacheKey(baseUrl: String): String {
            return baseUrl + "/presentation/v1/unauth/mytelstra-mobile/mystoreq/categories"
        }

    }
}
