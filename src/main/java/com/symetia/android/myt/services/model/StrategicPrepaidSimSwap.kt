/*
 * Wraps a single order identifier string in an immutable data class.
 */
package com.symetia.android.myt.services.model

data class StrategicPrepaidSimSwap(
        val orderId: String)
