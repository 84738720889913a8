/*
 * Groups the status strings for a milestone as compile-time constants.
 */
package com.symetia.android.myt.services.model

object MilestoneStatus {
    const val ERROR = "ERROR"
    const val WARNING = "WARNING"
    const val COMPLETE = "COMPLETE"
    const val PENDING = "PENDING"
    const val IN_PROGRESS = "IN_PROGRESS"
    const val CANCELLED = "CANCELLED"
}
