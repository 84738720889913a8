/*
 * Holds one media offer and its product offers, with an ordering that puts non-sports offer types
 * ahead of sports ones.
 */
package com.symetia.android.myt.services.model

data class MediaOffer(
        val id: String,
        val externalId: String,
        val name: String,
        val displayName: String,
        val description: String,
        val type: String,
        val category: String,
        val reuptakeAllowed: Boolean,
        val productOffers: List<ProductOffer>) : Comparable<MediaOffer> {

    /**
     * For example, NETFLIX against AFL_LIVE_SPORT_PASS gives -1, while two sports types or two
     * non-sports types give 0.
     */
    override fun compareTo(other: MediaOffer): Int =
        if (!MediaOfferType.sportsList.contains(this.type) && MediaOfferType.sportsList.contains(other.type)) -1
        else 0
}
