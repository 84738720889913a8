/*
 * Holds plan details for a summary row. Only redirectKey is required, and every other field
 * defaults to null.
 */
package app.factory.repository.dispatch

import java.util.Date

data class ServiceSummaryPlanDataModel(
    val header: String? = null, val redirectKey: String, val planName: String? = null, val accountNumber: String? = null, val contractDate: Date? = null, val technologyType: String? = null, val technologyTitle: String? = null
)
