/*
 * Click action for a usage row's included-countries button. It hands the row's usage item to the
 * holder's view model as an event, and the event queue's observer decides what opens.
 */
package app.service.summary.card

import app.factory.repository.dispatch.ServiceSummaryEvent
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType
import com.symetia.android.myt.services.model.PrepaidUsageSummary
import com.symetia.android.myt.services.model.StrategicPrepaidItems

class StrategicIncludedCountriesClickHandler(
    private val usageItem: StrategicPrepaidItems,
    private val holder: PrepaidUsageViewHolder,
    summary: PrepaidUsageSummary,
) : () -> Unit {
    override fun invoke() {
        // Posted through LiveData, so it is delivered later on the main thread.
        holder.viewModel.eventQueue.events.postValue(
            ServiceSummaryEvent(
                eventType = ServiceSummaryEventType.STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK,
                data = usageItem
            )
        )
    }
}
