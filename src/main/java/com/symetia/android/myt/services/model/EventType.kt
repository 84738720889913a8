package com.symetia.android.myt.services.model

/**
 * Adding a constant before others shifts their ordinals, so stored or compared ordinals would
 * change.
 */
enum class EventType {
    REVOKE,
    CMS,
    PROFILE_BADGE,
    /**
     * Push and regular deeplinks are separate constants, so each can be handled on its own.
     */
    HANDLE_PUSH_DEEPLINK,
    HANDLE_REGULAR_DEEPLINK,
    LOGOUT,
    HANDLE_REFRESH_NOW,
    RECHARGE_CLICK,
    /**
     * [EventType.TAB_SELECTED] to get information of tab remain in reselect state.
     */
    TAB_SELECTED,
    // the event when add-on card is clicked
    ADD_ON_CTA_CLICK,
    // the event when add-on access is clicked
    ADD_ON_EXPLORE_CLICK,
    /**
     * Selecting an existing card and adding a new one are distinct events.
     */
    PAYMENTS_CARD_SELECTED,
    PAYMENTS_CARD_ADDED,
    /**
     * [EventType.STRATEGIC_PREPAID_PURCHASE_ADDON_CLICK] is the event when a purchase an add-on service clicked in Strategic
     * prepaid screen.
     */
    STRATEGIC_PREPAID_PURCHASE_ADDON_CLICK,
    /**
     * [EventType.STRATEGIC_PREPAID_ERROR_REFRESH_CLICK] is the event when Refresh is clicked from the Strategic
     * prepaid screen to get all the error cases.
     */
    STRATEGIC_PREPAID_ERROR_REFRESH_CLICK,
    /**
     * [EventType.STRATEGIC_PREPAID_AVAILABLE_ADDON_ERROR_REFRESH_CLICK] is the event when Refresh is clicked from the Strategic
     * prepaid screen to get only available add-on Error cases
     */
    STRATEGIC_PREPAID_AVAILABLE_ADDON_ERROR_REFRESH_CLICK,
    /**
     * [EventType.STRATEGIC_PREPAID_APPLIED_ADDON_ERROR_REFRESH_CLICK] is the event when customer Refresh is clicked from the Strategic
     * prepaid screen for applied add-on errors.
     */
    STRATEGIC_PREPAID_APPLIED_ADDON_ERROR_REFRESH_CLICK,
    /**
     * [EventType.STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK] is the event when customer included country is clicked from the Strategic
     * prepaid included countries free text area.
     */
    STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK,
    /**
     * [EventType.SERVICES_STRATEGIC_PREPAID_CUSTOMER_INITIATED_REFRESH] is the event when customer initiates a Refresh
     * on a Strategic prepaid service screen.
     */
    SERVICES_STRATEGIC_PREPAID_CUSTOMER_INITIATED_REFRESH,
    // [EventType.TAB_CHANGE] to get Tab selected on main navigation screen.
    TAB_CHANGE,
    /**
     * [STRATEGIC_PREPAID_IR_USAGE_DETAIL] is the event when customer international roaming zone is clicked from the Strategic
     * prepaid included zone free text area.
     */
    STRATEGIC_PREPAID_IR_USAGE_DETAIL;
}
