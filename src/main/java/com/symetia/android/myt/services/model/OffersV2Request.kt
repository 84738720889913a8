/*
 * Holds the parameters of one offers lookup, which OffersV2Response.createCacheKey turns into a
 * cache key.
 */
package com.symetia.android.myt.services.model

data class OffersV2Request(
    val serviceId: String,
    val serviceType: String,
    val productCode: String?,
    val assetType: String,
    val isMsisdnService: Boolean = false,
    val sourceContext: String
)
