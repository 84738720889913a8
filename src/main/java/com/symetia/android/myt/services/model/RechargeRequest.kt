/*
 * Bundles a prepaid recharge request with its source label and the isMsisdn flag.
 */
package com.symetia.android.myt.services.model

data class RechargeRequest(
    val isMsisdn: Boolean,
    val source: String,
    val prepaidRechargeRequest: PrepaidRechargeRequest,
)
