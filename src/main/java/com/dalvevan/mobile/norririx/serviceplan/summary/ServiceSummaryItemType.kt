/*
 * Summary item types, each with a fixed integer value. The values skip numbers such as 3 and 5, so
 * value differs from ordinal. Constant names are read back by valueOf in ServiceSummaryDataModel.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import androidx.annotation.Keep

@Keep
enum class ServiceSummaryItemType(val value: Int) {

    EMPTY(0),
    ALERT(1),
    USAGE(2),
    ADD_ONS(4),
    MORE_WITH(6),
    INFO(7),
    LEGACY_ALERT(11),
    STRATEGIC_PREPAID_USAGE(13),
    PREPAID_BUNDLE_PLUS_PACK(14),
    PREPAID_PLAN(15),
    MSISDN_INFO(16),
    STRATEGIC_PREPAID_UNLIMITED(17),
    STRATEGIC_PREPAID_PROMOTIONS(18),
    RECHARGE_DISCOUNT_ALERT(19),
    STRATEGIC_PREPAID_TRAVELLING_OVERSEAS_BANNER(20),
    STRATEGIC_PREPAID_EXTRA(21),
}
