/*
 * Event kinds for the service summary: toasts, refreshes, load requests, alerts, and clicks on
 * recharge, add-ons, help and nickname.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

enum class ServiceSummaryEventType {
    TOAST,
    REFRESH,
    NAVIGATION_CLICK,
    LOAD_ADD_ONS,
    LOAD_USAGE,
    SHOW_ADDON_DIALOG,
    ALERT,
    REMOVE_ALERT,
    ALERT_INFO_CLICK,
    RECHARGE_CLICK,
    EDIT_NICKNAME,
    ADDONS_CTA_CLICK,
    EXPLORE_ADDONS_CLICK,
    LOAD_TYNK,
    GET_HELP_CLICK,
    STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK
}
