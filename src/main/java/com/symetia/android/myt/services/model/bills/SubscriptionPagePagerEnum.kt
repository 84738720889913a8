/*
 * Enum with seven constants; ordinals follow declaration order, so inserting a value shifts later
 * ordinals.
 */
package com.symetia.android.myt.services.model.bills

enum class SubscriptionPagePagerEnum {
    ADD_PAYMENT_METHOD,
    CHOOSE_OR_MANAGE_CARD_PAYMENT_METHOD,
    PAYMENT_SUMMARY,
    MULTIPLE_PAYMENT,
    UPDATE_PAYMENT_METHOD_AUTO_RECHARGE,
    ONE_OFF_PAYMENT_METHOD_AUTO_RECHARGE,
    RO_DEVICE_PAYOUT_SHEET
}
