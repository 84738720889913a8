/*
 * Turns a tap on the error panel's refresh control into a
 * STRATEGIC_PREPAID_AVAILABLE_ADDON_ERROR_REFRESH_CLICK event carrying that panel view; nothing is
 * posted when the holder's bus or its live data is null.
 */
package app.prepaid.strategic.addons

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.views.InlinePanelRefreshView

class ErrorRefreshAction(
    private val view: InlinePanelRefreshView,
    private val presenter: StrategicPrepaidAddOnsHolder
) : () -> Unit {
    override fun invoke() {
        presenter.eventBus?.eventLiveData?.value = Event(
            EventType.STRATEGIC_PREPAID_AVAILABLE_ADDON_ERROR_REFRESH_CLICK,
            view
        )
    }
}
