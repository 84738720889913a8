/*
 * Click action for the travelling-overseas card, which branches on whether the service has a
 * ROAMING_DAYPASS add-on.
 */
package app.service.summary.card

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.views.BasicMYTCardViewTemplate

class OverseasCardClickHandler(
    private val travelingOverseasTemplate: BasicMYTCardViewTemplate,
    private val holder: TravellingOverseasViewHolder,
) : () -> Unit {

    override fun invoke() {
        // With the add-on, an IR usage detail event with no payload is posted. Without it, a
        // TAB_CHANGE event carrying 1 is posted and the purchase prompt is tracked.
        if (holder.service.getAddOn("ROAMING_DAYPASS") != null) {
            // postValue delivers on the main thread later, and if several posts arrive before
            // delivery, only the last value reaches observers.
            holder.fragment.eventViewModel.eventLiveData.postValue(
                Event(
                    EventType.STRATEGIC_PREPAID_IR_USAGE_DETAIL,
                    null
                )
            )
        } else {
            holder.fragment.eventViewModel.eventLiveData.postValue(
                Event(
                    EventType.TAB_CHANGE,
                    1
                )
            )
            holder.fragment.analyticsTracker.trackAction(
                screenName = "Prepaid summary",
                actionName = "IR not applied - Purchase IR pack"
            )
        }
    }
}
