/*
 * Posts an ALERT_INFO_CLICK event with no payload to the alert holder's event queue, leaving the
 * observer to decide what the tap does.
 */
package app.service.summary.card

import android.view.View
import app.factory.repository.dispatch.ServiceSummaryEvent
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType

class InfoClickListener(private val holder: AlertViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.viewModel.eventQueue.events.setValue(
            ServiceSummaryEvent(eventType = ServiceSummaryEventType.ALERT_INFO_CLICK, data = null)
        )
    }
}
