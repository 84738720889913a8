/*
 * Pairs a summary event type with a payload of any type and a promo type string.
 */
package app.factory.repository.dispatch

import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType

data class ServiceSummaryEvent<T>(
    val eventType: ServiceSummaryEventType,
    val data: T,
    val promoType: String = "NA" // default value
)
