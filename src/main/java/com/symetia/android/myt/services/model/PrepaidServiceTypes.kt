/*
 * Holds six plan name strings as internal constants, which Kotlin makes visible only within the
 * same module.
 */
package com.symetia.android.myt.services.model

object PrepaidServiceTypes {
    internal const val PREPAID_MAX = "Symetia Pre-Paid Max"
    internal const val PREPAID_MOBILE_BROADBAND_GO = "Symetia Pre-Paid Mobile Broadband Go"
    internal const val PREPAID_MOBILE_BROADBAND_PLUS = "Symetia Pre-Paid Mobile Broadband Plus"
    internal const val PREPAID_EXTRA = "Symetia Pre-Paid Extra"
    internal const val PREPAID_LONG_LIFE_PLUS = "Long Life Plus"
    internal const val PREPAID_LONG_EXP = "Long Exp+"
}
