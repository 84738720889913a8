/*
 * Holds one service's id, type, optional cac and strategic flag.
 */
package com.symetia.android.myt.services.model

data class DiagnosticServiceItem(
    val serviceId:String,
    val serviceType:String,
    val cac:String?,
    val isStrategic:Boolean?
)
