/*
 * Posts a NAVIGATION_CLICK event carrying the alert's destination id as its index when an alert
 * CTA is tapped. The event is built at click time, so it carries the label shown then.
 */
package app.service.summary.card

import android.view.View
import app.factory.repository.dispatch.ServiceSummaryAlertVO
import com.symetia.android.myt.views.InformationLabelWithCtaView

class CtaNavigationClickListener(
    private val index: Int,
    private val holder: AlertViewHolder,
    private val label: InformationLabelWithCtaView,
    private val alert: ServiceSummaryAlertVO
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.viewModel.eventQueue.events.setValue(
            AlertViewHolder.buildNavigationEvent(holder, index, label, alert)
        )
    }
}
