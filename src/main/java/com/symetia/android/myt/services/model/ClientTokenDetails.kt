package com.symetia.android.myt.services.model

import app.cache.CacheableResponse

/**
 * The payment provider's client token, cached under the client-token URL.
 */
data class ClientTokenDetails(val clientToken: String) : CacheableResponse() {

    // One hour in milliseconds
    override val shortCacheTime: Long get() = 3600000L

    // One day in milliseconds
    override val longCacheTime: Long get() = 86400000L
}
