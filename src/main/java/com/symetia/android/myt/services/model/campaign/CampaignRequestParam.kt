/*
 * Collects the string constants for campaign requests: interaction path URIs for each screen,
 * query keys and values for contact, product, CAC, authentication and profile data, and viewpoint
 * names for banner slots on the home, shop, loyalty dashboard and service screens.
 */
package com.symetia.android.myt.services.model.campaign

object CampaignRequestParam {

    /**
     * The interaction paths share one scheme and app prefix and differ only in the screen path
     * after it.
     */
    const val INTERACTION_PATH_HOME = "android://mytelstra/home"
    const val INTERACTION_PATH_DASHBOARD = "android://mytelstra/loyalty/dashboard"
    const val INTERACTION_PATH_SHOP_SERVICE_OFFER = "android://mytelstra/shop/service"
    const val INTERACTION_PATH_SHOP = "android://mytelstra/shop"
    const val INTERACTION_PATH_SERVICE_SUMMARY = "android://mytelstra/service-summary"

    const val KEY_CONTACT_UUID = "contactUUID"
    const val KEY_PRODUCT_TYPE = "productType"
    const val KEY_CAC_TIER_TYPE = "cacTierType"
    const val KEY_CAC_AUTH_TYPE = "cacAuthType"
    /**
     * This key takes one of the two values that follow, which tell single and multiple CAC apart.
     */
    const val KEY_CAC_TYPE = "cacType"
    const val CAC_TYPE_SINGLE = "singleCac"
    const val CAC_TYPE_MULTI = "multiCac"
    const val KEY_AUTHENTICATION_TYPE = "authenticationType"
    const val KEY_USER_PROFILE_TYPE = "userProfileType"

    /**
     * This viewpoint names a global data set rather than a banner slot.
     */
    const val VIEWPOINT_GLOBAL_DATA = "experienceAPI-globalData"

    const val VIEWPOINT_HOME_LOYALTY_BANNER = "mytelstra-app-homepage-feed-loyalty"
    const val VIEWPOINT_HOME_SALES_BANNER = "mytelstra-app-homepage-feed-sales"
    const val VIEWPOINT_SHOP_SALES_BANNER = "mytelstra-app-shop-feed-sales"
    /**
     * It differs from the sales banner above only by a trailing 1, which gives the shop screen a
     * second sales slot.
     */
    const val VIEWPOINT_SHOP_SALES_BANNER_1 = "mytelstra-app-shop-feed-sales1"
    const val VIEWPOINT_HOME_CONTENT1_BANNER = "mytelstra-app-homepage-content1"
    const val VIEWPOINT_HOME_CONTENT2_BANNER = "mytelstra-app-homepage-content2"
    const val VIEWPOINT_HOME_CONTENT3_BANNER = "mytelstra-app-homepage-content3"
    const val VIEWPOINT_HOME_SUPPORT1_BANNER = "mytelstra-app-homepage-support1"
    const val VIEWPOINT_LOYALTY_DASH_OFFER = "mytelstra-app-loyalty-dash-offer"
    const val VIEWPOINT_LOYALTY_DASH_BENEFIT_OFFER = "mytelstra-app-loyalty-dash-benefit-offer"
    const val VIEWPOINT_SERVICE_TO_SALES_BANNER = "mytelstra-app-services-offer"
    const val VIEWPOINT_SHOP_OFFER_BANNER = "mytelstra-app-shop-offer"
    const val VIEWPOINT_HOME_SERVICE_BANNER = "mytelstra-app-homepage-service"

    /**
     * The hero banner viewpoints use the same naming prefix as the slots above, with a heroBanner
     * suffix.
     */
    const val VIEWPOINT_SHOP_SALES_HERO_BANNER = "mytelstra-app-shop-heroBanner"
    const val VIEWPOINT_HOME_HERO_BANNER = "mytelstra-app-homepage-heroBanner"
}
