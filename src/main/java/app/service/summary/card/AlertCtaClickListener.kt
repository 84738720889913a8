package app.service.summary.card

import android.view.View
import app.factory.repository.dispatch.ServiceSummaryAlertVO
import com.symetia.android.myt.views.InformationLabelWithCtaView

/**
 * Used for DEFAULT_CTA and RECHARGE_NOW_CTA destinations. The event index is always 0 because no destination id is
 * read.
 */
class AlertCtaClickListener(
    private val holder: AlertViewHolder,
    private val label: InformationLabelWithCtaView,
    private val alert: ServiceSummaryAlertVO
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.viewModel.eventQueue.events.setValue(
            AlertViewHolder.buildNavigationEvent(holder, 0, label, alert)
        )
    }
}
