/*
 * Used as a no-argument callback, it posts an included-countries click event carrying the chosen
 * items, whose zoneName and cmsKey PrepaidEventObserver passes on when navigating.
 */
package app.prepaid.strategic.addons

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.StrategicPrepaidItems

class IncludedCountriesLambda(
    private val viewModel: StrategicPrepaidAddOnsViewHolder,
    private val items: StrategicPrepaidItems
) : () -> Unit {
    override fun invoke() {
        viewModel.eventBus?.eventLiveData?.postValue(
            Event(
                EventType.STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK,
                items
            )
        )
    }
}
