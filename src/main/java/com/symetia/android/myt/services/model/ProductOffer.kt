/*
 * Immutable offer record with identifier, name, charges and contract term.
 */
package com.symetia.android.myt.services.model

data class ProductOffer(
        val externalId: String,
        val name: String,
        val oneOffCharge: Int,
        val recurringCharge: Int,
        val contractTerm: Int)
