/*
 * Carries one alert action's destination id, action name and destination type, compared by value.
 */
package app.factory.repository.dispatch

import com.dalvevan.mobile.norririx.serviceplan.summary.AlertDestType

data class ServiceSummaryAlertEvent(val destId: Int, val actionName: String, val alertDestType: AlertDestType)
