/*
 * Groups plan-type names as compile-time String constants, usable in when branches. They are plain
 * Strings, not an enum, so nothing restricts a value to this set.
 */
package com.symetia.android.myt.services.model

object PlanType {
    const val UNLIMITED = "UNLIMITED"
    const val DAVINCI_LITE = "DAVINCI_LITE"
    const val SUPPORT = "SUPPORT"
    const val PREMIUM = "PREMIUM"
    const val POM_AUTO_BESTOWED = "POM_AUTO_BESTOWED"
    const val PREMIUM_SUPPORT_SMB = "PREMIUM_SUPPORT_SMB"
    const val PREMIUM_SUPPORT_SMB_LOYALTY = "PREMIUM_SUPPORT_SMB_LOYALTY"
    const val PREPAID_CORE = "PREPAID_CORE"
    const val PREPAID_BOOST = "PREPAID_BOOST"
    const val PREPAID_GLOVE = "PREPAID_GLOVE"
}
