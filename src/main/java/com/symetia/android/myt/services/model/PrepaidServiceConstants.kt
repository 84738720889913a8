/*
 * Holds shared string constants. RECHARGE is the default category of PrepaidRechargeRequest, and
 * ACTIVE, INACTIVE and DEACTIVATED are matched against PrepaidSummary.status.
 */
package com.symetia.android.myt.services.model

object PrepaidServiceConstants {
    const val RECHARGE: String = "RECHARGE"
    const val ADDON: String = "ADDON"

    const val INFO: String = "INFO"
    const val WARN: String = "WARN"
    const val ERROR: String = "ERROR"

    const val ACTIVE = "ACTIVE"
    const val INACTIVE = "INACTIVE"
    const val DEACTIVATED = "DEACTIVATED"
}
