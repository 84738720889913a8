/*
 * Used as a no-argument callback, it posts an applied-add-on refresh-click event carrying the
 * add-ons value object to the view holder's event bus; nothing is posted if the bus or its
 * LiveData is null.
 */
package app.prepaid.strategic.addons

import app.ui.binding2.InlinePanelLoadingBinding
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class AddOnsRefreshLambda(
    private val addOns: StrategicPrepaidAddOnsVO,
    inlineLoading: InlinePanelLoadingBinding,
    private val viewModel: StrategicPrepaidAddOnsViewHolder
) : () -> Unit {
    override fun invoke() {
        viewModel.eventBus?.eventLiveData?.postValue(
            Event(
                EventType.STRATEGIC_PREPAID_APPLIED_ADDON_ERROR_REFRESH_CLICK,
                addOns
            )
        )
    }
}
