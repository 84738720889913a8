/*
 * Pairs the data and extensions parts of a Braintree tokenize reply.
 */
package com.symetia.android.myt.services.model.bills

data class BraintreeTokenizeResponse(
		val data: Data,
		val extensions: Extensions
)
