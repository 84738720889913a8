/*
 * Holds one service's media offers and entitlements, and flattens the offers of a chosen type into
 * rows for display.
 */
package com.symetia.android.myt.services.model

import app.core.AppUtils

data class MediaOffersCollection(
    val serviceId: String,
    val mediaOffers: List<MediaOffer>,
    val entitlements: List<MediaEntitlement>
) {

    /**
     * Offers of another type, or whose productOffers fail AppUtils.isNotNullOrEmpty, are skipped.
     * Each remaining product offer becomes one row that pairs its parent offer id with the product
     * name, in list order.
     */
    fun getProductOffers(type: String): List<ProductOfferForDisplay> {
        val productOfferStrings = ArrayList<ProductOfferForDisplay>()
        mediaOffers.filter { it.type == type && AppUtils.isNotNullOrEmpty(it.productOffers) }
            .forEach { offer ->
                productOfferStrings.addAll(offer.productOffers.map { ProductOfferForDisplay(offer.id, it.name) })
            }
        return productOfferStrings
    }
}
