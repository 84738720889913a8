/*
 * Pairs a diagnostic id with its name as an immutable value.
 */
package com.symetia.android.myt.services.model

data class DiagnosticData(
    val diagnosticId: String,
    val diagnosticName: String
)
