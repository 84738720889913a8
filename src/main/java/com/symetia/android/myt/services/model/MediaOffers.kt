/*
 * Wraps a list of per-service media offer collections as a cacheable response, builds its cache
 * key from a base URL, and finds one collection by service id.
 */
package com.symetia.android.myt.services.model

import app.cache.CacheableResponse

import java.util.concurrent.TimeUnit

data class MediaOffers(val mediaOffersCollection: List<MediaOffersCollection>) : CacheableResponse() {

    companion object {
        fun createCacheKey(baseUrl: String): String {
            return baseUrl + "/presentation/v1/mytelstra-mobile/service-summary/media-services"
        }
    }

    /**
     * Returns the first collection whose serviceId matches, or null when none does. Any later
     * duplicates are ignored.
     */
    fun filterByService(serviceId: String): MediaOffersCollection? =
        mediaOffersCollection.filter { it.serviceId == serviceId }.firstOrNull()

    override val longCacheTime: Long
        get() = TimeUnit.DAYS.toMillis(30)

    override val shortCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(1)
}
