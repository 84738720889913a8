/*
 * Enumerates three strategic prepaid item kinds: applied add-ons, available add-ons, and empty.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons

enum class StrategicPrepaidItemType {
    APPLIED_ADDONS, AVAILABLE_ADDONS, EMPTY
}
