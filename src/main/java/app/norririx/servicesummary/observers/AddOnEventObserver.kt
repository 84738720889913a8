/*
 * Turns add-on events into analytics calls on the given ServiceSummaryContainerFragment, for
 * data-pack CTA clicks and explore-all clicks; other event types are ignored.
 */
package app.norririx.servicesummary.observers

import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.serviceplan.summary.LegacyAddOnsModel
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryContainerFragment
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class AddOnEventObserver<T>(val fragment: ServiceSummaryContainerFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // Every observed value is cast to Event, so any other type throws ClassCastException.
        val event = o as Event<*>
        if (EventType.ADD_ON_CTA_CLICK == event.eventType) {
            val model = event.data as LegacyAddOnsModel

            // Only DATA_PACK add-ons are tracked, using actionText as the action and subtitle as
            // the label; other add-on types record nothing.
            if (LegacyAddOnsModel.Type.DATA_PACK == model.addOnType) {
                fragment.trackEvent(
                        "Mobile service summary",
                        model.actionText,
                        model.subtitle
                )
            }
        } else if (EventType.ADD_ON_EXPLORE_CLICK == event.eventType) {
            // Explore clicks are recorded only while the fragment's root view is enabled.
            if (fragment.binding.root.isEnabled) {
                fragment.trackEvent(
                        "Mobile service summary",
                        "Explore all addons",
                        null)
            }
        }
    }
}
