/*
 * Routes summary events from an observed stream to the fragment: one event type stops the refresh
 * indicator, and every other type goes to onSummaryItemClicked.
 */
package app.service.summary.ui

import androidx.lifecycle.Observer
import app.factory.repository.dispatch.ServiceSummaryEvent
import app.factory.repository.dispatch.ServiceSummaryRefreshEvent

class ServiceSummaryEventObserver(val fragment: ServiceSummaryFragment2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any value that is not a ServiceSummaryEvent makes this cast throw.
        val event = value as ServiceSummaryEvent<*>
        when (event.eventType.ordinal) {
            // Refresh event: stop the pull-to-refresh indicator
            1 -> {
                fragment.summaryBinding.run {
                    val data = event.data as ServiceSummaryRefreshEvent
                    refreshLayout.hideProgress()
                }
            }
            else -> fragment.onSummaryItemClicked(event)
        }
    }

}
