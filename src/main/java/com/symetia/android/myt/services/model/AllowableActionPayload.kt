/*
 * Holds the account and asset ids that createCacheKey turns into a cache key URL.
 */
package com.symetia.android.myt.services.model

data class AllowableActionPayload(
    val accountUUID: String? = "",
    val assetReferenceIds: Array<String?> = emptyArray(),
    val source: String,
    val productFamily: String? = null
)
