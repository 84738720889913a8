/*
 * Names the user type values as plain string constants.
 */
package com.symetia.android.myt.services.model

object UserType {
    const val UNKNOWN = "UNKNOWN"
    const val SUBSCRIPTION = "SUBSCRIPTION"
    const val LEGACY = "LEGACY"
    const val HYBRID = "HYBRID"
}
