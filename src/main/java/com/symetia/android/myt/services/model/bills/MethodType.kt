/*
 * Holds the string values used for payment method types.
 */
package com.symetia.android.myt.services.model.bills

object MethodType {
    const val MASTERCARD = "MASTER_CARD"
    const val VISA = "VISA"
    const val AMEX = "AMEX"
    const val BANK = "Bank"
}
