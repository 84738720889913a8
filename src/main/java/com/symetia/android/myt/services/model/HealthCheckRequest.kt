/*
 * Bundles the outage and create-diagnostics parameters for one health check.
 */
package com.symetia.android.myt.services.model

data class HealthCheckRequest(val outageParams: OutagesRequest,
                              val createDiagnosticParams: CreateDiagnosticsRequest
)
