/*
 * Holds one media entitlement and its contract, with an ordering that puts non-sports types ahead
 * of sports ones.
 */
package com.symetia.android.myt.services.model

data class MediaEntitlement(
        val id: String,
        val name: String,
        val displayName: String,
        val type: String,
        val status: String,
        val contract: MediaEntitlementContract,
        val category: String,
        val voucher: String?,
        val url: String) : Comparable<MediaEntitlement> {

    /**
     * Returns -1 only when this type is outside sportsList and other's type is inside it; all
     * other pairs return 0.
     */
    override fun compareTo(other: MediaEntitlement): Int =
        if (!MediaOfferType.sportsList.contains(this.type) && MediaOfferType.sportsList.contains(other.type)) -1
        else 0
}
