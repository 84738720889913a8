/*
 * Keeps one CRM system identifier string under a shared object.
 */
package com.symetia.android.myt.services.model

object RechargeHistoryCRMSystem {
    val CCB_RCRM = "CCB-RCRM"
}
