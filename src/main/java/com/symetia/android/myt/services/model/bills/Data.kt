/*
 * Wraps a single TokenizeCustomActionsPaymentMethod value as immutable data.
 */
package com.symetia.android.myt.services.model.bills

data class Data(
	val tokenizeCustomActionsPaymentMethod: TokenizeCustomActionsPaymentMethod
)
