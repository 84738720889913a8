/*
 * Wraps one SingleEventLiveData that carries summary events with any payload type.
 */
package app.factory.repository.dispatch

import app.util.SingleEventLiveData

class ServiceSummaryEventQueue {
    val events = SingleEventLiveData<ServiceSummaryEvent<*>>()
}
