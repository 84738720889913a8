/*
 * Banner kinds that Banner.getBannerTypesEnum produces from raw type strings.
 */
package com.symetia.android.myt.services.model.campaign

enum class BannerTypesEnum {
    HERO_BANNER,
    SHOP_SALES_BANNER,
    SHOP_HERO_BANNER,
    SHOP_OFFER_BANNER,
    HOME_SALES_BANNER,
    HOME_SUPPORT_BANNER,
    HOME_LOYALTY_BANNER,
    HOME_CONTENT_BANNER,
    HOME_SERVICE_BANNER,
    SERVICE_TO_SALES_BANNER,
    LOYALTY_DASH_OFFER_BANNER,
    LOYALTY_DASH_BENEFIT_OFFER_BANNER,
    /**
     * Fallback for blank or unmatched type strings; Banner treats it as invalid.
     */
    UNKNOWN_BANNER
}
