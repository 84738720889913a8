/*
 * Maps each kind of custom-tab launch to a fixed integer code, read through code.
 */
package com.dalvevan.mobile.norririx.util

enum class ChromeTabLaunchCodes(val code: Int) {
    GENERIC_CODE(1),
    NEW_CONNECTION_CODE(201),
    MANAGE_DATA_POOL_CODE(202),
    RECHARGE_CLICK_CODE(209),
    PURCHASE_ADDON_CLICK_CODE(211)
}
