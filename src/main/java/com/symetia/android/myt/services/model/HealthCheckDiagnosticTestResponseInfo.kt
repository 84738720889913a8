/*
 * Parcelable result of one diagnostic test. Unlike the create-time entry, only id and name are
 * required; start time and status may be null, and end time, result code and result message are
 * added.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HealthCheckDiagnosticTestResponseInfo(
    val diagnosticId: String,
    val diagnosticName: String,
    val diagnosticStartTime: String?,
    val diagnosticEndTime: String?,
    val diagnosticStatus: String?,
    val diagnosticResultCode: String?,
    val diagnosticResultMessage: String?,
) : Parcelable
