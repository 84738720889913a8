/*
 * Plain data holder for an account id, a service id and two SIM serial numbers.
 */
package com.symetia.android.myt.services.model

data class ZalviLiaBody(
        val accountUuid: String,
        val serviceId: String,
        val simSerialNum: String,
        val currentSimSerialNum: String
)
