/*
 * Provides the ACTIVE and INACTIVE status strings as compile-time constants.
 */
package com.symetia.android.myt.services.model

object RechargeStatus {
    const val ACTIVE = "ACTIVE"
    const val INACTIVE = "INACTIVE"
}
