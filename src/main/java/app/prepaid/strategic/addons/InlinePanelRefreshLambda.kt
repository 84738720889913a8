/*
 * Posts the same applied-add-on refresh-click event as AddOnsRefreshLambda, but with the refresh
 * panel view as data; PrepaidEventObserver ignores the data for this type and force-refreshes the
 * prepaid summary.
 */
package app.prepaid.strategic.addons

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.views.InlinePanelRefreshView

class InlinePanelRefreshLambda(
    private val inlinePanel: InlinePanelRefreshView,
    private val viewModel: StrategicPrepaidAddOnsViewHolder
) : () -> Unit {
    override fun invoke() {
        viewModel.eventBus?.eventLiveData?.postValue(
            Event(
                EventType.STRATEGIC_PREPAID_APPLIED_ADDON_ERROR_REFRESH_CLICK,
                inlinePanel
            )
        )
    }
}
