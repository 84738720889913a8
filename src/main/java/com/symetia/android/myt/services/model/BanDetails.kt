/*
 * Pairs a multiBan flag with a customer id that defaults to null.
 */
package com.symetia.android.myt.services.model

data class BanDetails(
    val multiBan: Boolean,
    val customerId: String? = null
)
