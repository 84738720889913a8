/*
 * A click listener that posts an IR usage detail event with no data to the view holder's event
 * bus; PrepaidEventObserver falls into its empty else branch for this type.
 */
package app.prepaid.strategic.addons

import android.view.View
import app.ui.binding2.InlinePanelLoadingBinding
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class IrUsageDetailClickListener(
    binding: InlinePanelLoadingBinding,
    private val viewModel: StrategicPrepaidAddOnsViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.eventBus?.eventLiveData?.postValue(
            Event(
                EventType.STRATEGIC_PREPAID_IR_USAGE_DETAIL,
                null
            )
        )
    }
}
