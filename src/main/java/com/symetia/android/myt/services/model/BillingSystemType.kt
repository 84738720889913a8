/*
 * Names the billing system kinds as shared string constants, MICA and FLEXCAB.
 */
package com.symetia.android.myt.services.model

object BillingSystemType {
    const val MICA =  "MICA"
    const val FLEXCAB = "FLEXCAB"
}
