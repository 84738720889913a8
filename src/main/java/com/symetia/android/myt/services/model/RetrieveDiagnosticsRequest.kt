/*
 * Request model wrapping a list of DiagnosticData entries.
 */
package com.symetia.android.myt.services.model

data class RetrieveDiagnosticsRequest(val ids: List<DiagnosticData>)
