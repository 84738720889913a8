/*
 * Stages a health check can report, from an outage found to a report viewed.
 */
package com.symetia.android.myt.services.model

enum class HealthCheckEventType {
    OUTAGE_EXISTS,
    DIAGNOSTICS_IN_PROGRESS,
    CREATE_DIAGNOSTICS_FAILED,
    DIAGNOSTICS_REPORT_FAILED,
    DIAGNOSTICS_REPORT_SUCCESS,
    DIAGNOSTICS_REPORT_VIEWED,
}
