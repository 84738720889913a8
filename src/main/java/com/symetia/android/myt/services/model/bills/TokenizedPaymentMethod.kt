/*
 * Data class of an id and usage string plus a Details value.
 */
package com.symetia.android.myt.services.model.bills

data class TokenizedPaymentMethod(
    val id: String,
    val usage: String,
    val details: Details
)
