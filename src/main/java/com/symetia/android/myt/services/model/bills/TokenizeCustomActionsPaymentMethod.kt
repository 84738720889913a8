/*
 * Wraps a single TokenizedPaymentMethod in a data class with value equality.
 */
package com.symetia.android.myt.services.model.bills

data class TokenizeCustomActionsPaymentMethod(
    val paymentMethod: TokenizedPaymentMethod
)
