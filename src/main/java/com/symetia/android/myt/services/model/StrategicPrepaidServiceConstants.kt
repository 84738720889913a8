/*
 * Gathers string codes and labels as compile-time constants, so models compare their type fields
 * against one shared spelling instead of repeated literals.
 */
package com.symetia.android.myt.services.model

object StrategicPrepaidServiceConstants {
    const val PURCHASE_ADDON_DATA = "PURCHASE_ADDON_DATA"
    const val PURCHASE_ADDON_CALL = "PURCHASE_ADDON_CALL"
    const val PURCHASE_ADDON_TEXT = "PURCHASE_ADDON_TEXT"
    const val PURCHASE_ADDON_IDD = "PURCHASE_ADDON_IDD"
    const val RECHARGE_NOW = "RECHARGE_NOW"
    const val VIEW_RECHARGES = "VIEW_RECHARGES"
    const val INFO = "INFO"
    const val WARN = "WARN"
    const val UNLIMITED_NAT_CALL = "UNLIMITED_NAT_CALL"
    const val UNLIMITED_INT_MESSAGE = "UNLIMITED_INT_MESSAGE"
    const val UNLIMITED_NAT_MESSAGE = "UNLIMITED_NAT_MESSAGE"
    const val ADDON_DATA = "ADDON_DATA"
    const val DATA = "DATA"
    const val ADDON_CALL = "ADDON_CALL"
    const val CALL = "CALL"
    const val ADDON_MESSAGE = "ADDON_MESSAGE"
    const val MESSAGE = "MESSAGE"
    const val ADDON_IDD_ZONE1 = "ADDON_IDD_ZONE1"
    const val ADDON_IDD_ZONE2 = "ADDON_IDD_ZONE2"
    const val ADDON_IDD_ZONE3 = "ADDON_IDD_ZONE3"
    const val ADDON_IDD_ZONE4 = "ADDON_IDD_ZONE4"
    const val ADDON_IDD_ZONE5 = "ADDON_IDD_ZONE5"
    /**
     * StrategicPrepaidPromotionItem compares its type against these five codes with ==, so
     * matching is exact and case-sensitive.
     */
    const val IDD_ZONE1 = "IDD_ZONE1"
    const val IDD_ZONE2 = "IDD_ZONE2"
    const val IDD_ZONE3 = "IDD_ZONE3"
    const val IDD_ZONE4 = "IDD_ZONE4"
    const val IDD_ZONE5 = "IDD_ZONE5"
    /**
     * These labels are the same text getZoneNameForPromotion returns, so a zone item's label can
     * be compared with them directly.
     */
    const val ZONE1 = "Zone 1"
    const val ZONE2 = "Zone 2"
    const val ZONE3 = "Zone 3"
    const val ZONE4 = "Zone 4"
    const val ZONE5 = "Zone 5"
    const val IDD_SAT = "IDD_SAT"
}
