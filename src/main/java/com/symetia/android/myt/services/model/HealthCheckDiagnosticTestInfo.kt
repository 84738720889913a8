/*
 * One test entry in the create-diagnostics response; every field, including start time and
 * estimated duration, is a non-null String.
 */
package com.symetia.android.myt.services.model

data class HealthCheckDiagnosticTestInfo(
    val diagnosticId: String,
    val diagnosticName: String,
    val diagnosticStartTime: String,
    val diagnosticStatus: String,
    val estimatedDurationMs: String
)
