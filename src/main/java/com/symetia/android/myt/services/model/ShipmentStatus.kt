/*
 * Shipment status values kept as string constants. Code must compare the values, which need not
 * match the names, as DELIVERY_FAILED shows.
 */
package com.symetia.android.myt.services.model

object ShipmentStatus {
    const val AWAITING_COLLECTION = "AWAITING_COLLECTION"
    const val DELAYED = "DELAYED"
    const val COMPLETED = "COMPLETED"
    const val CANCELLED = "CANCELLED"
    const val IN_PROGRESS = "IN_PROGRESS"
    const val ERROR = "ERROR"
    const val FAILED = "FAILED"
    const val DELIVERY_FAILED = "DELIVERYFAILED"
}
