/*
 * Lists four call-to-action destinations an alert can lead to.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

enum class AlertDestType {
    DEFAULT_CTA,
    FIND_OUT_MORE_CTA,
    DATA_PACK_CTA,
    RECHARGE_NOW_CTA
}
