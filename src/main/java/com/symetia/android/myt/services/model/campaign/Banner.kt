/*
 * Parcelable model of one campaign banner, whose raw bannerType string is turned into a
 * BannerTypesEnum by matching it against the string constants in CampaignDataKt. Each is...Banner
 * predicate first asks isValidBanner and then compares the mapped enum value. A blank or
 * unrecognised type therefore makes every predicate false, so at most one of them is true for a
 * given banner. Only the constructor properties travel through a Parcel.
 */
package com.symetia.android.myt.services.model.campaign

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Banner(
    val bannerType: String,
    val body: String,
    val cta: List<Cta>,
    var heading: String,
    val img: String,
    val mobileImg: String,
    val tabletImg: String,
    var animation: String?,
    var video: String?,
    var arAndroid: String?,
    val eyebrow: String,
    val finePrint: String,
    var clickedCta: Cta?
) : Parcelable {

    /**
     * Excluded from the Parcel, so a Banner restored from a Parcel has serviceId null until
     * something sets it again.
     */
    @IgnoredOnParcel
    var serviceId: String? = null

    fun isHeroBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.HERO_BANNER

    fun isShopSalesBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.SHOP_SALES_BANNER

    fun isShopHeroBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.SHOP_HERO_BANNER

    fun isShopOfferBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.SHOP_OFFER_BANNER

    fun isHomeSalesBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.HOME_SALES_BANNER

    fun isSupportBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.HOME_SUPPORT_BANNER

    fun isLoyaltyBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.HOME_LOYALTY_BANNER

    fun isLoyaltyDashOfferBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.LOYALTY_DASH_OFFER_BANNER

    fun isLoyaltyDashBenefitOfferBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.LOYALTY_DASH_BENEFIT_OFFER_BANNER

    fun isHomeContentBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.HOME_CONTENT_BANNER

    fun isHomeServiceBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.HOME_SERVICE_BANNER

    fun isServiceToSalesBanner() = isValidBanner() && getBannerTypesEnum() == BannerTypesEnum.SERVICE_TO_SALES_BANNER

    /**
     * Matching is exact and case-sensitive. For example, "homeHeroBanner" gives HERO_BANNER, while
     * "HomeHeroBanner" or a blank string gives UNKNOWN_BANNER. Some values differ from the enum
     * names: LOYALTY_DASH_BENEFIT_OFFER_BANNER comes from "loyaltyDashBenefitBanner" and
     * SERVICE_TO_SALES_BANNER from "serviceOfferBanner".
     */
    fun getBannerTypesEnum(): BannerTypesEnum {
        return when (bannerType) {
            HERO_BANNER -> BannerTypesEnum.HERO_BANNER
            SHOP_SALES_BANNER -> BannerTypesEnum.SHOP_SALES_BANNER
            SHOP_HERO_BANNER -> BannerTypesEnum.SHOP_HERO_BANNER
            SHOP_OFFER_BANNER -> BannerTypesEnum.SHOP_OFFER_BANNER
            HOME_SALES_BANNER -> BannerTypesEnum.HOME_SALES_BANNER
            HOME_SUPPORT_BANNER -> BannerTypesEnum.HOME_SUPPORT_BANNER
            HOME_LOYALTY_BANNER -> BannerTypesEnum.HOME_LOYALTY_BANNER
            LOYALTY_DASH_OFFER_BANNER -> BannerTypesEnum.LOYALTY_DASH_OFFER_BANNER
            LOYALTY_DASH_BENEFIT_OFFER_BANNER -> BannerTypesEnum.LOYALTY_DASH_BENEFIT_OFFER_BANNER
            HOME_CONTENT_BANNER -> BannerTypesEnum.HOME_CONTENT_BANNER
            HOME_SERVICE_BANNER -> BannerTypesEnum.HOME_SERVICE_BANNER
            SERVICE_TO_SALES_BANNER -> BannerTypesEnum.SERVICE_TO_SALES_BANNER
            else -> BannerTypesEnum.UNKNOWN_BANNER
        }
    }

    /**
     * The blank check short-circuits before any mapping, so whitespace-only types are invalid. Any
     * other text without a matching constant fails through UNKNOWN_BANNER.
     */
    fun isValidBanner() = bannerType.isNotBlank() && getBannerTypesEnum() != BannerTypesEnum.UNKNOWN_BANNER
}
