/*
 * Order status string constants and a pending check over a list of statuses.
 */
package com.symetia.android.myt.services.model

object OrderStatus {
    const val IN_PROGRESS = "IN_PROGRESS"
    const val ON_HOLD = "ON_HOLD"
    const val CANCELLED = "CANCELLED"
    const val COMPLETE = "COMPLETE"

    /**
     * An empty array gives false, and CANCELLED or COMPLETE on their own never count as pending.
     */
    fun isPending(orderStatus: Array<String>): Boolean {
        return orderStatus.contains(IN_PROGRESS) || orderStatus.contains(ON_HOLD)
    }
}
