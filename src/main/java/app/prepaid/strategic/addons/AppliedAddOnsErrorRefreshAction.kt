package app.prepaid.strategic.addons

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.views.InlinePanelRefreshView

/**
 * Invoked on refresh tap of the applied add-ons error panel. It posts the applied add-ons error
 * refresh event with the error view as payload, and posts nothing when the holder's eventBus is null.
 */
class AppliedAddOnsErrorRefreshAction(
    private val view: InlinePanelRefreshView,
    private val viewHolder: StrategicPrepaidAddOnsViewHolder
) : () -> Unit {
    override fun invoke() {
        viewHolder.eventBus?.eventLiveData?.value = Event(
            EventType.STRATEGIC_PREPAID_APPLIED_ADDON_ERROR_REFRESH_CLICK,
            view
        )
    }
}
