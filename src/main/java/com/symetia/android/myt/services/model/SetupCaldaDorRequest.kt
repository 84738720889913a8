/*
 * Carries the recharge amount, service, product and tId values for a request.
 */
package com.symetia.android.myt.services.model

data class SetupCaldaDorRequest(val rechargeAmount: Int,val serviceId: String,
                                    val productId: String,val tId: String)
