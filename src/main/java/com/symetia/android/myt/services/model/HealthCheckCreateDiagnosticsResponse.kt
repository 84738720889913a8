/*
 * Response to creating diagnostics: a service id, an overall estimated duration kept as a String,
 * and one entry per test.
 */
package com.symetia.android.myt.services.model

data class HealthCheckCreateDiagnosticsResponse(
    val serviceId: String,
    val maxEstDurationMs: String,
    val tests: List<HealthCheckDiagnosticTestInfo>
)
