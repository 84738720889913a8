/*
 * Plain data pairing an order id with a customer account id.
 */
package com.symetia.android.myt.services.model

data class OrderDetailRequest(
    val orderId: String,
    val customerAccountId: String,
)
