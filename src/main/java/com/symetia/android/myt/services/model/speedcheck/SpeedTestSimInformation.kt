/*
 * Mutable holder of nullable SIM network fields: operator, generation, status, RSSI.
 */
package com.symetia.android.myt.services.model.speedcheck

data class SpeedTestSimInformation(
    var networkOperator: String?,
    var networkGeneration: String?,
    var networkStatus: String?,
    var networkRssi: Int?
)
