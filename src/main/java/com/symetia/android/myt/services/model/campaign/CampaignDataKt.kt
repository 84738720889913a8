/*
 * Top-level string constants plus a Banner extension, exposed to Java callers under the class name
 * CampaignDataKt. The banner-type strings are the exact values that Banner.getBannerTypesEnum
 * compares bannerType against, so editing one changes which incoming banners are recognised.
 */
@file:JvmName("CampaignDataKt")

package com.symetia.android.myt.services.model.campaign

const val HOME_CONTENT_BANNER = "homeContentBanner"

const val LOYALTY_DASH_OFFER_BANNER = "loyaltyDashOfferBanner"

const val LOYALTY_DASH_BENEFIT_OFFER_BANNER = "loyaltyDashBenefitBanner"

const val SHOP_HERO_BANNER = "shopHeroBanner"

const val HERO_BANNER = "homeHeroBanner"

const val HOME_SUPPORT_BANNER = "homeSupportBanner"

const val SERVICE_TO_SALES_BANNER = "serviceOfferBanner"

const val HOME_SERVICE_BANNER = "homeServiceBanner"

const val HOME_LOYALTY_BANNER = "homeLoyaltyBanner"

const val HOME_SALES_BANNER = "homeSalesBanner"

const val SHOP_OFFER_BANNER = "shopOfferBanner"

const val SHOP_SALES_BANNER = "shopSalesBanner"

const val DEFAULT_PRODUCT = "prdt"

const val DEFAULT_TASK_ID = "tsid"

const val DEFAULT_VARIATION = "defa"

const val DEFAULT_BUSINESS_OBJECTIVE = "bsob"

const val DEFAULT_BUSINESS_UNIT = "bsnt"

const val VARIATION_KEY = "variation"

const val BUSINESS_OBJECTIVE_KEY = "businessObjective"

const val TASK_ID_KEY = "taskID"

const val BUSINESS_UNIT_KEY = "businessUnit"

const val PRODUCT_KEY = "product"

const val EXTERNAL_AUTH = "EXTERNAL_AUTH"

const val EXTERNAL_UNAUTH = "EXTERNAL_UNAUTH"

const val IN_APP = "IN_APP"

const val NONE = "NONE"


/**
 * Copies only the media fields of a Banner. The non-null image strings land in nullable fields,
 * and heading, body, CTAs and serviceId are dropped.
 */
fun Banner.toCampaignMediaContentData(): CampaignMediaContentData =
    CampaignMediaContentData(
        mobileImg = mobileImg,
        tabletImg = tabletImg,
        animationUrl = animation,
        videoUrl = video,
        arUrl = arAndroid
    )
