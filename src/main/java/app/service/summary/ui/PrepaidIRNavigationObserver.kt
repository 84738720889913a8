/*
 * Handles events observed on the prepaid summary screen. For one event type it opens the IR detail
 * screen for the summary's service and records an analytics action; all other types are ignored.
 */
package app.service.summary.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import app.prepaid.strategic.addons.StrategicPrepaidIRDetailFragmentArgs
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Event

/**
 * Observer navigating to the strategic prepaid IR detail screen
 * with the service ID from the summary data.
 */
class PrepaidIRNavigationObserver(val fragment: ServiceSummaryFragment2) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        // The observed value must be an Event, or this cast throws.
        val product = event as Event<*>
        when (product.eventType.ordinal) {
            20 -> {
                val controller = fragment.findNavController()
                // Reads the fragment's model, so the model must be loaded before this event
                // arrives; isFromCard is always false here.
                val directions = StrategicPrepaidIRDetailFragmentArgs(fragment.serviceSummaryDataModel.service.serviceId, false)
                val bundle = Bundle()
                bundle.putString("param_service_id", directions.paramServiceId)
                bundle.putBoolean("is_from_card", directions.isFromCard)
                controller.navigateWithAnim(R.id.strategicPrepaidIRDetailFragmentDest, bundle)
                fragment.analyticsTracker.trackAction(
                    screenName = "Prepaid summary",
                    actionName = "IR Applied - View IR usage"
                )
            }
        }
    }

}
