package com.symetia.android.myt.services.model

/**
 * String constants identifying promotion types; values equal their constant names.
 */
object PromoType {
    const val SIFT_DISCOUNT = "SIFT_DISCOUNT"
    const val SIFT_DATA_PROMOTION = "SIFT_DATA_PROMOTION"
    const val AUTO_RECHARGE_ATL_PROMOTION = "AUTO_RECHARGE_ATL_PROMOTION"
    const val DATA_PROMOTION = "DATA_PROMOTION"
}
