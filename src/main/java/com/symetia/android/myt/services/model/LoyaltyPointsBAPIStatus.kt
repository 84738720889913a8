/*
 * Three String constants for status values, kept as plain Strings.
 */
package com.symetia.android.myt.services.model

object LoyaltyPointsBAPIStatus {
    const val SUCCESS = "SUCCESS"
    const val FAILURE = "FAILURE"
    const val NOT_INVOKED = "NOT_INVOKED"
}
