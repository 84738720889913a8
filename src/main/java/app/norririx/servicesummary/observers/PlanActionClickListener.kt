/*
 * On click, opens the plan's redirectKey in a browser and records it as an exit link through the
 * holder fragment's analytics tracker.
 */
package app.norririx.servicesummary.observers

import android.view.View
import app.factory.repository.dispatch.ServiceSummaryPlanDataModel
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

class PlanActionClickListener(
    private val button: ActionButton,
    private val holder: PrepaidSummaryViewHolder,
    private val summary: ServiceSummaryPlanDataModel)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        LinkUtils.openLinkInBrowser(button.context, summary.redirectKey)

        // Tracking runs after the browser launch and labels the event with the
        // download-plan-details string, whatever the button shows.
        holder.fragment.analyticsTracker.trackExitLink(
            "Mobile summary",
            button.context.getString(R.string.download_plan_details),
            exitLinkUrl = summary.redirectKey)
    }
}
